/*
 * Fills the two unlock dialogs on DramaPlayActivity once invoke receives the two eCPM values, and
 * sends each dialog button to one of three unlock paths. invoke reports a popup-show event and
 * keeps that track data on the activity for the later click report. It then writes the eCPM or
 * balance figures into both dialogs and attaches shared Runnables. The double path starts a video
 * unlock, and the open path fetches the fast ad config before its kp unlock. The close path either
 * re-requests user statistics or calls watchKpUnlock, which picks one of three ticket requests by
 * user code and kpEcpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppPrefs
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

// Fills both unlock dialogs with the ad eCPM values and wires their buttons.
class UnlockDramaGuideCallback(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode,
) : TwoArgCallback<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        val trackPop = DramaEventTracker.TrackData()
        val dataCenter = DataCenter.getInstance()
        val dramaIndex = dataCenter.dramaIndexByCache
        val totalAddTicketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes
        trackPop.dramaItem = activity.dramaItem
        trackPop.moduleName = activity.moduleName
        trackPop.moduleOrder = activity.moduleOrder
        trackPop.searchKeywords = activity.searchKeywords
        trackPop.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackPop.popButton = ""
        trackPop.popShown = false
        // A missing count is treated as 1 before one is added, so null gives 2 and a count of 3
        // gives 4.
        trackPop.popTimes = (totalAddTicketTimes ?: 1) + 1
        // Stored so that doubleUnlockAction can build its click event from the same popup data,
        // and cleared there after one report.
        activity.lastUnlockDramaDialog2ShowTrack50Data = trackPop
        DramaEventTracker.reportPopupShow(trackPop)

        // Both dialogs get the raw values first. The when below may override one dialog's pair,
        // and the raw values stay if addBalance is null or neither user code matches.
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm
        val newUserRedPocketValue = dataCenter.newUserRedPocketValue
        if (addBalance != null) {
            when {
                UserUtil.getInstance().isUserCode1102(newUserRedPocketValue) -> {
                    activity.unlockDramaDialog2.addBalance = addBalance
                    activity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
                }

                UserUtil.getInstance().isUserCode1104(newUserRedPocketValue) -> {
                    activity.unlockDramaDialog3.addBalance = addBalance
                    activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
                }
            }
        }
        val doubleRunnable = Runnable {
            doubleUnlockAction(activity, addBalance, unLockEpisode)
        }
        // The roles cross between dialogs: dialog2's double button and dialog3's open button run
        // the video unlock. dialog2's open button and dialog3's double button run
        // openUnlockAction, and both dialogs share one close action.
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable
        // One flag instance is shared by the open path's WatchKpUnlockRunnable and the
        // UnlockGuideCallback passed at the end of invoke, so a value set through either one is
        // seen by the other.
        val j2MorePrizeShow = Ref.BooleanRef()
        val openRunnable = Runnable {
            openUnlockAction(
                j2MorePrizeShow,
                activity,
                newUserRedPocketValue,
                addBalance,
                unLockEpisode,
                kpEcpm,
                addBalanceHalf,
            )
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        activity.unlockDramaDialog3.doubleRunnable = openRunnable
        val closeRunnable = Runnable {
            closeUnlockAction(unLockEpisode, activity, kpEcpm, addBalanceHalf)
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable
        // Issued only after every dialog field and Runnable above has been assigned.
        dataCenter.getFastAdConfig(UnlockGuideCallback(j2MorePrizeShow, activity, unLockEpisode))
    }

    companion object {
        private fun doubleUnlockAction(
            activity: DramaPlayActivity,
            addBalance: String?,
            unLockEpisode: DramaItem.Episode,
        ) {
            // The click report is sent only while a show event is still pending. Clearing it
            // afterwards means repeat taps report nothing until invoke runs again.
            val trackPre = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (trackPre != null) {
                val trackPopClick = DramaEventTracker.TrackDataCopy(trackPre)
                trackPopClick.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker.reportPopupEvent(trackPopClick)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            val newUserRedPocketValue = DataCenter.getInstance().newUserRedPocketValue
            when {
                // Users matching either code take the variant that also receives addBalance, and
                // everyone else gets the plain video unlock.
                UserUtil.getInstance().isUserCode1102(newUserRedPocketValue) || UserUtil.getInstance().isUserCode1104(newUserRedPocketValue) -> {
                    watchVideoUnlock1102(activity, unLockEpisode, addBalance)
                }
                else -> {
                    watchVideoUnlock(activity, unLockEpisode)
                }
            }
        }

        private fun openUnlockAction(
            j2MorePrizeShow: Ref.BooleanRef,
            activity: DramaPlayActivity,
            newUserRedPocketValue: Int,
            addBalance: String?,
            unLockEpisode: DramaItem.Episode,
            kpEcpm: Double,
            addBalanceHalf: String?,
        ) {
            // The kp unlock waits until the fast ad config call hands control to
            // WatchKpUnlockRunnable. That runnable gets the kpEcpm and balance values captured
            // when invoke ran, not values read from the dialogs.
            DataCenter.getInstance().getFastAdConfig(
                WatchKpUnlockRunnable(
                    j2MorePrizeShow,
                    activity,
                    newUserRedPocketValue,
                    addBalance,
                    unLockEpisode,
                    kpEcpm,
                    addBalanceHalf,
                ),
            )
        }

        private fun closeUnlockAction(
            unLockEpisode: DramaItem.Episode,
            activity: DramaPlayActivity,
            kpEcpm: Double,
            addBalanceHalf: String?,
        ) {
            // Any episode other than index 1, including a null index, refreshes user statistics
            // and leaves the next step to UnlockCloseCallback. For index 1 a missing count counts
            // as 0: a count of 0 opens watchKpUnlock, and a count of 2 calls onBackPressed.
            if (unLockEpisode.index == null || unLockEpisode.index != 1) {
                DataCenter.getInstance().requestUserStatisticalData(
                    UnlockCloseCallback(activity, unLockEpisode),
                )
            } else {
                val dramaIndex = DataCenter.getInstance().dramaIndexByCache
                var totalAddTicketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes
                if (totalAddTicketTimes == null) {
                    totalAddTicketTimes = 0
                }
                // First episode: offer the splash unlock only if no ticket was added yet
                if (totalAddTicketTimes == 0) {
                    watchKpUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            }
        }

        internal fun watchKpUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?,
        ) {
            // With no current dramaItem the method does nothing: no loading indicator, no count
            // increment and no request.
            val dramaItem = activity.dramaItem
            if (dramaItem != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val textBeforeEcpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val textAfterEcpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ecpmSourceText =
                    textBeforeEcpm + kpEcpm + textAfterEcpm + AInfoAdSourceType.SPLASH + ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Runs once on each call that has a dramaItem, before the ticket request,
                // whichever branch follows.
                AppPrefs.incrementUserCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userCountText =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.getUserCount()
                // Loading is shown before whichever of the three requests is issued, and nothing
                // in this method hides it again.
                activity.showLoading("".toString())
                DataCenter.getInstance().run {
                    val newUserRedPocketValue = this.newUserRedPocketValue
                    when {
                        // The user code is checked before kpEcpm, so a user matching 1102 or 1104
                        // goes to addMovieTicketV2 even with kpEcpm 0. Other users with kpEcpm
                        // above 0, for example 12.5 sent as "12.5", use the standard request. A
                        // kpEcpm of 0 or below asks for the minimum eCPM instead.
                        UserUtil.getInstance().isUserCode1102(
                            newUserRedPocketValue,
                        ) || UserUtil.getInstance().isUserCode1104(
                            newUserRedPocketValue,
                        ) -> {
                            // The cast throws ClassCastException if the presenter is another type,
                            // and index!! throws NullPointerException if the episode index is
                            // null. The same holds in the standard branch.
                            val presenter = activity.presenter as DramaPlayPresenter
                            presenter.addMovieTicketV2(
                                dramaItem,
                                dramaItem.currentEpisode,
                                unLockEpisode.index!!,
                                addBalanceHalf,
                                kpEcpm.toString(),
                                AInfoAdSourceType.SPLASH.type,
                                WatchKpUnlockCallback(activity),
                            )
                        }
                        kpEcpm > 0 -> {
                            val presenter = activity.presenter as DramaPlayPresenter
                            presenter.addMovieTicketStandard(
                                dramaItem,
                                dramaItem.currentEpisode,
                                unLockEpisode.index!!,
                                kpEcpm.toString(),
                                AInfoAdSourceType.SPLASH.type,
                                AddTicketCallback(activity),
                            )
                        }
                        else -> {
                            // KpUnlockCallback gets the episode and dramaItem so that it can
                            // continue the unlock once the minimum eCPM arrives.
                            DataCenter.getInstance().requestMinEcpm(
                                KpUnlockCallback(
                                    activity,
                                    dramaItem,
                                    unLockEpisode,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
