/*
 * Chooses how to let a user unlock an episode when a movie ticket cannot be used. invoke takes a
 * boolean flag and reports a one-off event for users who have never had tickets added. It then
 * branches: members get the unlock dialog after a popup-show record is stored on the activity and
 * reported, and everyone else is routed by the operate mode from OperateModeUtil to a rewarded
 * video, the login screen or the ad guide. The companion's watchVideoUnlock chains presenter calls
 * in order: fetch an ad, claim its award, then, when the award carries mock tickets, spend a
 * lottery ticket after a delay and buy.
 */
package com.syvetor.drama.play

import android.content.Intent
import android.text.TextUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefs
import unnamed.DramaEventTracker
import unnamed.DramaIndex
import unnamed.DramaIndex.FastAdConfig
import unnamed.DramaIndex.UserStatistics
import unnamed.DramaItem.Episode
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

/**
 * userStatisticalData feeds only the first-ticket check in invoke; the popup count and
 * checkWatchVideo read the cached index from DataCenter instead.
 */
class CanNotUserMovieTicketBoolCallback(private val userStatisticalData: UserStatistics, private val owner: DramaPlayActivity, private val isMemberUser: Boolean, private val unLockEpisode: Episode) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The event is sent only when the flag is true and no ticket has ever been added, that is
        // totalAddTicketTimes is 0; any positive count skips it.
        if (p1 && userStatisticalData.totalAddTicketTimes == 0) {
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), owner.dramaItem)
        }
        // Member users never reach the operate-mode lookup; they always get the unlock dialog.
        if (isMemberUser) {
            val trackData = DramaEventTracker.TrackData()
            val dramaIndexByCache =
                DataCenter.instance.dramaIndexByCache
            trackData.dramaItem = owner.dramaItem
            trackData.moduleName = owner.moduleName
            trackData.moduleOrder = owner.moduleOrder
            trackData.searchKeywords = owner.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The shown count is the cached total of added tickets plus one: a missing cache or
            // missing statistics falls back to 1 and gives 2, and a cached 4 gives 5.
            trackData.popTimes =
                (dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
            // The record is stored on the activity before it is reported, so the activity keeps
            // the data of the most recently shown unlock dialog.
            owner.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaEventTracker.reportPopupShow(trackData)
            // The dialog is opened for the same dramaItem that the stored tracking record refers
            // to, with the episode to unlock.
            owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode, 3)
        } else {
            //匿名或免登  根据配置展示
            OperateModeUtil.getInstance()
                .getOperateMode(object : (OperateModeConfig?) -> Unit {
                    override fun invoke(p1: OperateModeConfig?) {
                        // A null config or an unset mode takes the rewarded-video path, like
                        // MODE_FORCE_VIEW_AD. The when has no else branch, so any other mode value
                        // does nothing and no unlock option appears.
                        when (p1?.operateMode) {
                            //未配置默认走激励视频
                            OperateModeConfig.MODE_FORCE_VIEW_AD, null -> watchVideoUnlock(
                                owner, unLockEpisode
                            )

                            OperateModeConfig.MODE_FORCE_LOGIN -> {
                                unLockDramaGuideTest5(owner, unLockEpisode)
                            }

                            OperateModeConfig.MODE_GUIDE_USER -> {
                                unLockDramaGuideTest6(owner, unLockEpisode)
                            }


                            // In no-ad mode a video is still forced once checkWatchVideo reports
                            // that the configured interval has been reached; otherwise the user is
                            // sent to the ad guide.
                            OperateModeConfig.MODE_NO_AD ->
                                if (checkWatchVideo(UserUtil.fastAdConfig)) {
                                    watchVideoUnlock(
                                        owner, unLockEpisode
                                    )
                                } else {
                                    unLockDramaGuideTest6(owner, unLockEpisode)
                                }
                        }
                    }
                }
                )
        }
    }




    companion object{
        /**
         * Returns false for a missing config or a null interval. Otherwise the cached count of
         * added tickets plus one (2 when the cache is missing) must reach
         * forceViewAdStartRedPacketIndex, and the stored user count from AppPrefs must reach start
         * + interval - 1. Example: start 3, interval 2 and cached adds 2 give 3 ≥ 3; a user count
         * of 4 ≥ 4 returns true, while 3 falls through to false.
         */
        fun checkWatchVideo(fastAdConfig: FastAdConfig?): Boolean {
            if (fastAdConfig == null) {
                return false
            }
            //开关
            if(fastAdConfig.forceViewAdIntervalTimes == null){
                // debug messages are built here but never used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return false
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            //下发积分次数
            val totalAddTicketTimes = (DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes?:1)+1
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalAddTicketTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if(totalAddTicketTimes >= fastAdConfig.forceViewAdStartRedPacketIndex){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val Index =AppPrefs.getUserCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Index
                // With interval 1 the threshold equals the start index, so the video is forced as
                // soon as both counts reach it.
                if(Index >=fastAdConfig.forceViewAdStartRedPacketIndex+fastAdConfig.forceViewAdIntervalTimes-1){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return true
                }else{
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                }
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
            // This is reached when the ticket count is below the start index or the user count is
            // below the threshold.
            return false

        }
        /**
         * Opens LoginActivity only after DataCenter is ready and reports a successful response
         * with data. The extra marks the drama-guide origin, and LoginCallback is built around the
         * activity. A failed or empty response drops the request with no feedback.
         */
        private fun unLockDramaGuideTest5(dramaPlayActivity: DramaPlayActivity,  episode: Episode) {
            DataCenter.instance.runWhenReady(object : (RespBody<DramaIndex?>) -> Unit {
                override fun invoke(dramaIndexResp: RespBody<DramaIndex?>) {
                    if (dramaIndexResp.isSuccess && dramaIndexResp.data != null) {
                        val intent = Intent()
                        intent.setClass(dramaPlayActivity, LoginActivity::class.java)
                        intent.putExtra(DataKey.IS_FROM_DRAMA_GUIDE, true)
                        intent.putExtra(DataKey.CALLBACK, LoginCallback(dramaPlayActivity))
                        dramaPlayActivity.jumpTo(intent)
                    }
                }
            })

        }

        /**
         * Calls goAdGuide for the episode only after a successful ready response whose index
         * includes user statistics; otherwise nothing is shown.
         */
        private fun unLockDramaGuideTest6(dramaPlayActivity: DramaPlayActivity,  episode: Episode) {
            DataCenter.instance.runWhenReady(object : (RespBody<DramaIndex?>) -> Unit {
                override fun invoke(dramaIndexResp: RespBody<DramaIndex?>) {
                    if (dramaIndexResp.isSuccess && dramaIndexResp.data != null) {
                        val userStatisticalData = dramaIndexResp.data?.userStatisticalData
                        if (userStatisticalData != null) {
                            dramaPlayActivity.goAdGuide(episode)
                        }
                    }
                }
            })
        }

        /**
         * Does nothing when the activity has no dramaItem. Loading is shown before the ad request
         * and again before the award claim and the ticket use, and it is dismissed as their
         * results arrive.
         */
        fun watchVideoUnlock(dramaPlayActivity: DramaPlayActivity, episode: Episode) {
            dramaPlayActivity.dramaItem?.let {
                dramaPlayActivity.showLoadingWithAni()
                (dramaPlayActivity.presenter as DramaPlayPresenter).watchMovieSkitAd(
                    it, it.getCurrentEpisode(),
                    episode,
                    object : (NewUserAd) -> Unit {
                        override fun invoke(newUserAd: NewUserAd) {
                            dramaPlayActivity.dismissLoadingWithAni()
                            // Without an ad the loading is already dismissed, and only a non-empty
                            // errorMessage is toasted; an empty one leaves no feedback.
                            if (newUserAd.hasAd) {
                                dramaPlayActivity.showLoadingWithAni()
                                (dramaPlayActivity.presenter as DramaPlayPresenter).watchMovieSkitAdAward(
                                    newUserAd.adToken,
                                    newUserAd.adAward,
                                    newUserAd.adFeeAmount,
                                    newUserAd.adFeeType,
                                    newUserAd.adAwardZhangduCount,
                                    newUserAd.openMockTicketWithdrawTicketCount,
                                    object : (RespBody<DramaIndex?>) -> Unit {
                                        override fun invoke(dramaIndexResp: RespBody<DramaIndex?>) {
                                            if (dramaIndexResp.isSuccess && dramaIndexResp.data != null) {
                                                // When the award response carries a positive
                                                // openMockTicketWithdrawTicketCount, a lottery
                                                // ticket is spent after 1500 ms on the UI thread.
                                                // The ticket goes to the current episode, not the
                                                // episode argument. With zero or less, the loading
                                                // is only dismissed.
                                                if (newUserAd.openMockTicketWithdrawTicketCount > 0) {
                                                    Threads.postUi(object :
                                                        () -> Unit {
                                                        override fun invoke() {
                                                            dramaPlayActivity.showLoadingWithAni()
                                                            (dramaPlayActivity.presenter as DramaPlayPresenter).useLotteryTicket(
                                                                dramaPlayActivity.dramaItem ?: return,
                                                                dramaPlayActivity.dramaItem?.getCurrentEpisode() ?: return,
                                                                object :
                                                                    (RespBody<DramaIndex?>) -> Unit {
                                                                    override fun invoke(
                                                                        dramaIndexResp: RespBody<DramaIndex?>
                                                                    ) {
                                                                        // On success the used-ticket count in AppPrefs is
                                                                        // increased and the movie-ticket reward is
                                                                        // triggered, then loading is dismissed and buy runs.
                                                                        // On failure the unlock-failed toast appears and
                                                                        // handleUserMovieTicketTip is called with true.
                                                                        if (dramaIndexResp.isSuccess) {
                                                                            AppPrefs.addUseMovieTicketTimes()
                                                                            //弹出签到激励奖励弹框
                                                                            dramaPlayActivity.rewardTriggerHelper.getReward(
                                                                                RewardTriggerHelper.REWARD_TYPE_MOVIE_TICKET,
                                                                                dramaPlayActivity.dramaItem?.shortPlayLibraryId,
                                                                                dramaPlayActivity.dramaItem?.shortPlayId
                                                                            )
                                                                            dramaPlayActivity.dismissLoadingWithAni()
                                                                            dramaPlayActivity.buy()
                                                                        } else {
                                                                            dramaPlayActivity.dismissLoadingWithAni()
                                                                            dramaPlayActivity.presentToast(
                                                                                R.string.unnamedd_unlock_fail,
                                                                                false
                                                                            )
                                                                            dramaPlayActivity.handleUserMovieTicketTip(true)
                                                                        }
                                                                    }
                                                                })
                                                        }
                                                    }, 1500)
                                                } else {
                                                    dramaPlayActivity.dismissLoadingWithAni()
                                                }
                                            } else {
                                                // A failed award claim, or one without data, ends
                                                // the chain with the unlock-failed toast.
                                                dramaPlayActivity.dismissLoadingWithAni()
                                                dramaPlayActivity.presentToast(R.string.unnamedd_unlock_fail, false)
                                            }
                                        }
                                    })
                            } else {
                                if (!TextUtils.isEmpty(newUserAd.errorMessage)) {
                                    dramaPlayActivity.presentToast(newUserAd.errorMessage)
                                }
                            }
                        }
                    })
            }
        }


        /**
         * Runs the same ad-then-award sequence as watchVideoUnlock, but through the watchUnlock
         * presenter calls with s passed first. A successful award resumes playback with
         * continuePlay instead of spending a ticket, and a failure shows the unlock-failed toast.
         */
        fun watchVideoUnlock1102(dramaPlayActivity: DramaPlayActivity, episode: Episode, s: String) {
            dramaPlayActivity.dramaItem?.let {
                dramaPlayActivity.showLoadingWithAni()
                (dramaPlayActivity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
                    s,
                    it,
                    it.getCurrentEpisode(),
                    episode,
                    object : (NewUserAd) -> Unit {
                        override fun invoke(newUserAd: NewUserAd) {
                            dramaPlayActivity.dismissLoadingWithAni()
                            if (newUserAd.hasAd) {
                                dramaPlayActivity.showLoadingWithAni()
                                (dramaPlayActivity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdAward(
                                    newUserAd.adToken,
                                    newUserAd.adAward,
                                    newUserAd.adFeeAmount,
                                    newUserAd.adFeeType,
                                    newUserAd.adAwardZhangduCount,
                                    newUserAd.openMockTicketWithdrawTicketCount,
                                    object : (RespBody<DramaIndex?>) -> Unit {
                                        override fun invoke(dramaIndexResp: RespBody<DramaIndex?>) {
                                            if (dramaIndexResp.isSuccess && dramaIndexResp.data != null) {
                                                dramaPlayActivity.dismissLoadingWithAni()
                                                dramaPlayActivity.continuePlay()
                                            } else {
                                                dramaPlayActivity.dismissLoadingWithAni()
                                                dramaPlayActivity.presentToast(
                                                    R.string.unnamedd_unlock_fail,
                                                    false
                                                )
                                            }
                                        }
                                    })
                            } else {
                                if (!TextUtils.isEmpty(newUserAd.errorMessage)) {
                                    dramaPlayActivity.presentToast(newUserAd.errorMessage)
                                }
                            }
                        }
                    })
            }
        }
    }
}
