/*
 * Turns ad lifecycle events for a drama load request into view actions. Reward finish, success and
 * error all reset the click state and call goToWatch, so an error still leads on to the drama.
 * Closing instead resets the state, then opens and clears the request held from
 * ShowDramaConfigCallback.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.StringDecoder

class ShowDramaLoadListener(
    private val view: NewUserTipView,
    private val loadRequest: LoadRequest
) : AdListener3() {

    override fun onAdClosed() {
        super.onAdClosed()
        view.resetClickState()
        ACompareLoadCenter.getInstance().open(loadRequest)
        ACompareLoadCenter.getInstance().clearLoads(loadRequest)
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
        view.resetClickState()
        view.goToWatch()
    }

    override fun onAdSuccess(activityType: String?) {
        super.onAdSuccess(activityType)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityType
        view.resetClickState()
        view.goToWatch()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Only a shown ad triggers the toast check.
        view.checkShowToast()
    }

    override fun onAdError(error: CodeMessage?) {
        super.onAdError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.getMessage()
        view.resetClickState()
        view.goToWatch()
    }
}
