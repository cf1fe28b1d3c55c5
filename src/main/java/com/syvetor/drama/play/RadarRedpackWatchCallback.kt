/*
 * Shows loading and asks the presenter to watch a red envelope ad for the bean's redpackId at
 * index i. On a null result it shows a message for one second. Otherwise it hides loading and
 * passes the string to function.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BooleanIntCallback
import unnamed.DramaPlayEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder

class RadarRedpackWatchCallback(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : BooleanIntCallback<Int, (String) -> Unit, Unit> {

    override fun invoke(i: Int, function: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(radarRedpackBean.redpackId, i,
            RadarRedpackLoadingDismissCallback(activity),
            {
                if (it == null) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Pending callbacks are cleared first so that an earlier delayed hide cannot
                    // cut this message short, leaving one hide queued.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    // The loading message is hidden 1000 ms later.
                    activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
                } else {
                    activity.hideLoading()
                    function.invoke(it)
                }
                // DramaPlayEvent(0) is posted on both outcomes.
                EventBus.getDefault().post(DramaPlayEvent(0))
            }
        )
    }
}
