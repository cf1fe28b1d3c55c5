/*
 * Receives the withdraw info that DataCenter finds for a level 4 or 5 movie-ticket result. With no
 * info, it splits on the bean's source type the way the level callback does. A matching type plays
 * an ad handled by NestedLockedEpisodeAdCallback. Otherwise the bean is either flagged for the
 * guide and remembered on the activity, or the balance is animated and the ticket requested. With
 * info, it sets up the up-level dialog's actions and data and cancels any queued dialog runnable.
 * It then either shows a CPOnSPage whose block sets watch-ad state, or animates the balance and
 * queues the dialog runnable 800 ms later.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

internal class WithdrawInfoCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : (UserProfile.WithdrawInfo?) -> Unit {

    override fun invoke(withdrawInfo: UserProfile.WithdrawInfo?) {
        if (withdrawInfo == null) {
            if (movieTicketBalanceBean.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaActivity.isWithdrawGuideTest3CurrentEpisode = episode
                (dramaActivity.presenter as DramaPlayPresenter).showAdWithDefaultTimeout(
                    dramaActivity,
                    NestedLockedEpisodeAdCallback(
                        dramaActivity,
                        episode,
                        movieTicketBalanceBean
                    )
                )
            } else {
                // When the guide test says to show the guide, the bean is only flagged and stored;
                // no play event or ticket request is sent on this path.
                if (dramaActivity.withdrawGuideTest8ShowGuide()) {
                    // The same bean instance is changed in place and then passed to updateBalance,
                    // so the view receives it with showGuide and episode already set.
                    movieTicketBalanceBean.also {
                        it.showGuide = true
                        it.episode = episode
                        dramaActivity.lastLockMovieTicketBalanceBean = it
                        dramaActivity.dramaBalanceView.updateBalance(
                            dramaActivity.flAni,
                            ivMoveTickectLocation,
                            ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                    }
                } else {
                    dramaActivity.dramaBalanceView.updateBalance(
                        dramaActivity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    if (dramaActivity.dramaSourceType == 1) {
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    }
                    (dramaActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                        episode,
                        movieTicketBalanceBean
                    )
                }
            }
        } else {
            // Both dialog actions are set before refreshWithdrawInfo, so the dialog has them when
            // it is loaded with the new info.
            dramaActivity.upLevelDramaDialog.setCloseRunnable(
                UpLevelCloseCallback(
                    dramaActivity,
                    movieTicketBalanceBean,
                    episode
                )
            )
            dramaActivity.upLevelDramaDialog.setISeeRunnable(
                UpLevelSeeCallback(
                    dramaActivity,
                    episode,
                    movieTicketBalanceBean
                )
            )
            dramaActivity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
            // Drops any dialog runnable already queued by an earlier result; only the else branch
            // below queues it again.
            ThreadUtils2.removeCallbacks(dramaActivity.upLevelDramaDialogRunnable)
            if (movieTicketBalanceBean.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // The block given to CPOnSPage sets startWatchAdEpisode and the guide test value
                // PROGRESS, and it refreshes user info only when the guide bar's fromType text
                // equals StatusTextProvider.getUp().
                CPOnSPage.show(dramaActivity, StatusTextProvider.getKey()) {
                    dramaActivity.startWatchAdEpisode = true
                    if (dramaActivity.cpWithdrawGuideBar?.fromType?.text == StatusTextProvider.getUp()) {
                        UserUtil.getUserInfo()
                    }
                    dramaActivity.isWithdrawGuideTest9Value =
                        WithdrawGuideStat.Type.PROGRESS
                }

            } else {
                dramaActivity.dramaBalanceView.updateBalance(
                    dramaActivity.flAni,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                // Removing it just before posting leaves one queued copy, so the dialog runnable
                // fires 800 ms after the balance update starts.
                ThreadUtils2.removeCallbacks(dramaActivity.upLevelDramaDialogRunnable)
                ThreadUtils2.postDelayed(
                    dramaActivity.upLevelDramaDialogRunnable,
                    800
                )
            }
        }
    }
}
