/*
 * Turns an integer level result into one of several movie-ticket actions for one episode. Levels 4
 * and 5 ask DataCenter for the current max withdraw info and pass the same five arguments on to
 * WithdrawInfoCallback. Any other level reads the new-user red pocket value and checks it with the
 * 1102 and 1104 UserUtil checks. For a matching user whose bean source type equals a decoded
 * constant, it shows loading and plays an ad handled by LockedEpisodeAdCallback. Every other case
 * animates the balance view, posts a play event for source type 1 and asks the presenter for the
 * user's movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

/**
 * The two IntArrays are passed unchanged to updateBalance and WithdrawInfoCallback, and the
 * activity's presenter must be a DramaPlayPresenter or the casts below throw.
 */
internal class MovieTicketLevelCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        // Only 4 and 5 take the withdraw-info lookup; any other value, including zero or a
        // negative one, goes to the red pocket check.
        if (level == 4 || level == 5
        ) {
            DataCenter.getDataCenter().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                WithdrawInfoCallback(
                    movieTicketBalanceBean,
                    dramaActivity,
                    episode,
                    ivMoveTickectLocation,
                    ivRedPocketLocation
                )
            )
        } else {
            val redPocket = DataCenter.getDataCenter().newUserRedPocketValue
            if (UserUtil.instance.isUserCode1102(redPocket) || UserUtil.instance.isUserCode1104(
                    redPocket
                )
            ) {
                if (movieTicketBalanceBean.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The episode is stored on the activity before the ad is requested, so it is
                    // already set when the ad flow starts.
                    dramaActivity.isWithdrawGuideTest3CurrentEpisode = episode
                    (dramaActivity.presenter as DramaPlayPresenter).showAdWithDefaultTimeout(
                        dramaActivity,
                        LockedEpisodeAdCallback(dramaActivity, episode, movieTicketBalanceBean)
                    )
                } else {
                    dramaActivity.dramaBalanceView.updateBalance(
                        dramaActivity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // The play event is posted only when the activity's source type is 1, and
                    // always before the ticket request.
                    if (dramaActivity.dramaSourceType == 1) {
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    }
                    (dramaActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                        episode,
                        movieTicketBalanceBean
                    )
                }
            } else {
                // Users who pass neither code check get the same balance, event and ticket steps
                // as the non-matching source type above.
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
    }

}
