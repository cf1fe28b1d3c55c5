/*
 * Chooses DramaBalanceView2 when the flag is true and DramaBalanceView1 otherwise. It sets the
 * chosen view as the container's listener and adds it as a child.
 */
package com.syvetor.drama.play

import android.content.Context

/** 按是否为抽奖/等级提现版本给播放页余额条装入对应的样式。 */
class WithdrawVersionCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(lotteryAndLevelWithdraw: Boolean) {
        val view = if (lotteryAndLevelWithdraw) DramaBalanceView2(context) else DramaBalanceView1(context)
        // The listener and the child are the same instance, so calls that reach the container's
        // listener go to the view that was just added.
        balanceView.listener = view
        balanceView.addView(view)
    }
}
