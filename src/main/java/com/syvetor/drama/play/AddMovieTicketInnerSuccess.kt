/*
 * Finishes the detail request started by AddMovieTicketBalanceHandler. It first runs
 * withdrawal-threshold checks on the captured balance, depending on the operating mode, and then
 * links the drama to the bean and notifies the host of success.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

internal class AddMovieTicketInnerSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(balanceBean: MovieTicketBalanceBean) {

        // The real mode 6 or 7 runs both threshold checks, while mode 5 runs only
        // checkWithdrawThreshold. Any other mode skips both checks and goes straight to the host
        // update.
        if (OperateModeUtil.getInstance().isRealOperateMode6() || OperateModeUtil.getInstance().isRealOperateMode7()) {
            presenter.checkWithdrawThreshold(curBalance)
            presenter.checkAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.getInstance().isOperateMode5()) {
            presenter.checkWithdrawThreshold(curBalance)
        }

        // The drama is attached to the bean before the host reads it.
        balanceBean.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.host?.addMovieTicketSuccess(balanceBean, current, episode)
    }
}
