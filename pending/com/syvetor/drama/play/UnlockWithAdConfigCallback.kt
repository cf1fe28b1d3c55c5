/*
 * Decides how to unlock an episode once the fast ad config arrives. If checkWatchVideo accepts the
 * config, the unlock goes through a watch-video call picked by the red pocket value. Otherwise the
 * callback shows loading, stores the episode on the activity and asks the presenter to request and
 * show an ad with an UnlockAdListener.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

internal class UnlockWithAdConfigCallback(
    private val addBalance: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addBalanceHalf: String,
) : (UserProfile.FastAdConfig?) -> Unit {

    override fun invoke(it: UserProfile.FastAdConfig?) {
        if (activity.checkWatchVideo(it)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val userCode = DataCenter.getInstance().getNewUserRedPocketValue()
            if (UserUtil.isUserCode1103(userCode) || UserUtil.isUserCode1107(userCode) ||
                UserUtil.isUserCode1106(userCode) || UserUtil.isUserCode1108(userCode)
            ) {
                // Only this branch uses addBalance; addBalanceHalf is passed on to the ad listener
                // instead.
                activity.watchVideoUnlock1102(activity, episode, addBalance)
            } else {
                activity.watchVideoUnlock(activity, episode)
            }
        } else {
            // 可以请求广告
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.presenter.showUnlockAdAfterRequest(activity, UnlockAdListener(activity, episode, addBalanceHalf))
        }
    }
}
