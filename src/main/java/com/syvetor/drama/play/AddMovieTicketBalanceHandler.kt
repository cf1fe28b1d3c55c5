/*
 * Reacts to a balance update by requesting drama detail for the episode being unlocked. The detail
 * request is wired to AddMovieTicketInnerSuccess, which receives the balance from this update, and
 * to AddMovieTicketInnerError. Neither handler is given a caller callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile.BalanceInfo
import unnamed.DramaItem
import unnamed.DramaQuery

internal class AddMovieTicketBalanceHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<BalanceInfo, Unit> {
    override fun invoke(balanceInfo: BalanceInfo) {
        balanceInfo.apply {
            // The balance is read once here and passed by value, so the inner success handler
            // checks thresholds against this figure.
            val balance = balanceInfo.balance
            DataCenter.getInstance().requestDramaDetail(dramaItem, DramaQuery().apply {
                this.dramaId = dramaItem.dramaId.toString()
                this.unlockIndex = unLockCurrent
                // A drama whose episodes list is null sends an episode count of 0.
                this.episodeCount = dramaItem.episodes?.size ?: 0
            }, AddMovieTicketInnerSuccess(
                presenter,
                balance,
                dramaItem,
                unLockCurrent,
                current
            ), AddMovieTicketInnerError(dramaItem, unLockCurrent, presenter, current))
        }
    }
}
