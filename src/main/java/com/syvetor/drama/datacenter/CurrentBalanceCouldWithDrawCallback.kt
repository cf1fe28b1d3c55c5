/*
 * Acts as a balance callback that checks whether the withdrawal amount fits within the displayed
 * balance, and reports the true or false result to the supplied function.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalUtils
import unnamed.UserProfile

class CurrentBalanceCouldWithDrawCallback(
    private val withdrawInfo: UserProfile.WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) : (UserProfile.BalanceInfo) -> Unit {
    override operator fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // 大于showBalance
        if (DecimalUtils.isGreater(withdrawInfo.amount, balanceInfo.showBalance)) {
            couldWithDrawFun.invoke(false)
        } else {
            couldWithDrawFun.invoke(true)
        }
    }

}
