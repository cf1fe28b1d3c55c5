/*
 * Success callback with the same steps as the other tagged variant. It sets ticketTag, copies the
 * drama onto the bean, finds the unlocked episode, reports true and passes everything to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

internal class AddMovieTicket5Success(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (success: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(balanceBean: MovieTicketBalanceBean) {
        balanceBean.apply {
            ticketTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The qualified this is needed because the bare name inside apply would assign the
            // bean's property to itself.
            this.dramaItem = this@AddMovieTicket5Success.dramaItem
            // This reads the bean's dramaItem, which only matches this class's drama because the
            // line above ran first.
            val episode = dramaItem.getEpisode(unLockCurrent)

            addMovieTicketCallBack.invoke(true)
            presenter.host?.addMovieTicketSuccess(balanceBean, current, episode)
        }
    }
}
