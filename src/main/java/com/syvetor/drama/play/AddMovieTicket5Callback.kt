/*
 * Handles a failed movie-ticket add. It reports false to the caller's callback, then passes the
 * error text, the current position and the episode at unLockCurrent to the presenter's host, when
 * there is one.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.host?.addMovieTicketError(p1, current, episode)
    }
}
