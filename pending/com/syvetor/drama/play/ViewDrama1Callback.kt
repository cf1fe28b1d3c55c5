/*
 * Handles the answer of the version check started on a status change, and does nothing unless
 * passed is true. For code 1106 it refreshes user statistics, marks the red pocket as shown, and
 * counts the showing. If the activity then allows it, it posts code 0 and shows the red-packet
 * popup. Other codes need a current drama item, and then either subscribe an unlock or pay
 * callback to LoaderController or, when the loader rejects the code, ask the presenter to unlock
 * directly.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.LoaderController
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class ViewDrama1Callback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(passed: Boolean, code: Int) {
        if (passed) {
            if(UserUtil.isUserCode1106(code)) {
                DataCenter.getDataCenter().requestUserStatisticalData {
                    UserUtil.setRedPocketShown(true)

                    // The counter rises before isCanShowRedPackage is checked, so the check
                    // already includes this showing, even when no popup follows.
                    activity.alreadyShowRedCount++
                    if (activity.isCanShowRedPackage()) {
                        EventBus.getDefault()
                            .post(DramaPlayEvent(0))

                        activity.presenter?.showRedPacketPopup()
                    }
                }
            }else{
                // Without a current item, non-1106 codes do nothing.
                val item = activity.dramaItem ?: return
                val index = episodeIndex
                if (LoaderController.getInstance().isAllowed(code)) {
                    if (UserUtil.isUserCode15(code)) {
                        DataCenter.getDataCenter().requestUserStatisticalData { statisticalData ->
                            if (index > 1) {
                                DataCenter.getDataCenter().getDramaIndexByCache()?.let {
                                    if (statisticalData.totalViewEpisode >= it.firstUnlockAwardEpisodeNo) {
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()
                                        )
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()
                                        )
                                        LoaderController.getInstance().subscribe(ViewDrama1UnlockCallback(activity,item,index))
                                    }
                                }
                            }
                        }
                    } else {
                        // Allowed codes other than 15 subscribe the pay callback at once, without
                        // a statistics request.
                        LoaderController.getInstance().subscribe(ViewDrama1PayCallback(activity,item,index))
                    }
                } else {
                    // Rejected codes reset the red-pocket flag and unlock through the presenter,
                    // which must be a DramaPlayPresenter.
                    UserUtil.setRedPocketShown(false)
                    (activity.presenter as DramaPlayPresenter).tryUnlockEpisode(item, index)
                }
            }
        }
    }
}
