/*
 * Finds the first pending withdrawal record whose target p2 does not exceed, and only when p2 is
 * greater than the ticket balance. The result, or null, is reported synchronously on the calling
 * thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.DecimalUtils
import unnamed.MovieTicketBalanceBean
import unnamed.UserProfile

class FindCurrentMaxWithdrawInfoCallback(private val dataCenter: DataCenter, private val withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit, private val movieTicketBalanceBean: MovieTicketBalanceBean) : BooleanIntCallback<Long, Int, Unit> {
    override fun invoke(p1: Long, p2: Int) {
        val list = dataCenter.getRecordList()
        // p2 is turned into a string so it can be compared as a decimal with ticketBalance.
        if (!list.isNullOrEmpty() && DecimalUtils.isGreater(p2.toString(), movieTicketBalanceBean.ticketBalance)) {
            for (withdrawInfo in list) {

                // Unlike the main-thread info search, here the target must be at least p2: p2 = 5
                // matches targetNum 5 or 8 but not 3.
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3 && !withdrawInfo.withdrawConditions.isNullOrEmpty() && withdrawInfo.withdrawConditions[0].conditionType == 4 && withdrawInfo.withdrawConditions[0].targetNum >= p2) {
                    this.withdrawInfo.invoke(withdrawInfo)
                    return
                }
            }
        }
        // Reached on an empty list, a small p2 or no match.
        this.withdrawInfo.invoke(null)
    }

}
