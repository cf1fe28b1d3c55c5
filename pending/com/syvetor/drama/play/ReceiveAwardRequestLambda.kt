/*
 * Handles a loaded BalanceInfo by asking DataCenter to grant the award for the held drama item and
 * ecpm. On success it reports the red packet price, runs withdraw-threshold checks that depend on
 * the operate mode, and hands the result to the presenter's host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.BalanceModel.BalanceInfo
import unnamed.DramaItem
import unnamed.SensorsEventReporter

internal class ReceiveAwardRequestLambda(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int,
) : (BalanceInfo) -> Unit {

    override fun invoke(profile: BalanceInfo) {
        // The balance is captured before receiveAward runs, so the threshold checks compare
        // against the pre-award amount rather than the updated one.
        val beforeAwardBalance = profile.balance
        DataCenter.getInstance().receiveAward(
            dramaItem, ecpm, {
                SensorsEventReporter.reportRedpacketPrice(it.redpackPrice)
                // The first matching mode wins, in this order. Mode 7 and mode 6 run both
                // threshold checks, mode 5 runs only checkWithdrawThresholdOf, and any other mode
                // runs none.
                when {
                    OperateModeUtil.getInstance().isRealOperateMode7 -> {
                        presenter.checkWithdrawThresholdOf(beforeAwardBalance)
                        presenter.checkAllWithdrawThresholdOf(beforeAwardBalance)
                    }
                    OperateModeUtil.getInstance().isRealOperateMode6 -> {
                        presenter.checkWithdrawThresholdOf(beforeAwardBalance)
                        presenter.checkAllWithdrawThresholdOf(beforeAwardBalance)
                    }
                    OperateModeUtil.getInstance().isOperateMode5 -> presenter.checkWithdrawThresholdOf(
                        beforeAwardBalance,
                    )
                }
                // The drama item is attached to the result before it reaches the host. A null host
                // skips delivery without error.
                it.dramaItem = dramaItem
                presenter.host?.receiveAward1Success(episodeIndex, it)
            },
            {
                //失败无需处理
            },
        )
    }
}
