/*
 * Runs after a guide dialog succeeds. Every call records a dialog click, then takes one of two
 * paths by the activity's guide test: store the episode on the balance bean and refresh the
 * balance view, or ask the presenter for a movie ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class GuideSuccessCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        DramaEventTracker.trackDialogClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (activity.withdrawGuideTest8ShowGuide()) {
            val movieBalanceBean1 = movieTicketBalanceBean
            // The caller's bean is changed in place, marked open and pointed at this episode, then
            // kept by the activity; this path sends no ticket request.
            movieBalanceBean1.isOpenAlbumFlag = true
            movieBalanceBean1.nextEpisodeBean = episode
            activity.lastLockMovieTicketBalanceBean = movieBalanceBean1
            activity.dramaBalanceView.updateBalance(null, null, null, movieTicketBalanceBean)
        } else {
            // Source type 1 posts DramaPlayEvent(1) before the request; any other type requests
            // directly.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }
            val presenter = activity.presenter as DramaPlayPresenter
            presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
