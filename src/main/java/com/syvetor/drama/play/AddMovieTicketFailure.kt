/*
 * Generic failure callback. It finds the episode at unLockCurrent, reports false to the caller,
 * and then passes the message, position and episode to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicketFailure(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (success: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.host?.addMovieTicketError(msg, current, episode)
    }
}
