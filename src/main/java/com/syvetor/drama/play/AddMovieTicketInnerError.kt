/*
 * Error path of the detail request from AddMovieTicketBalanceHandler. It resolves the episode and
 * forwards the message to the host, with no caller callback.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicketInnerError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.host?.addMovieTicketError(msg, current, episode)
    }
}
