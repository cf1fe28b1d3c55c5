/*
 * Finds the first withdrawal record from the data center that still needs more than a given
 * balance, and passes that record, or null if there is none, to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.UserProfile.WithdrawInfo
import unnamed.ThreadUtils2

class NextBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (WithdrawInfo?) -> Unit
) : BooleanIntCallback<Long, Int, Unit> {
    override fun invoke(p1: Long, p2: Int) {
        val localBalance = p2
        var myTaskInfo = center.getRecordList()
        if (!myTaskInfo.isNullOrEmpty()) {
            // hand back the first matching record whose first condition targets more than the balance
            for (ite in myTaskInfo) {
                // A record is considered only when withdrawStatus is 0 and type is 3 and it has at
                // least one condition. Conditions after index 0 are never read.
                if (ite.withdrawStatus == 0
                    && ite.type == 3
                    && ite.withdrawConditions != null
                    && ite.withdrawConditions.isNotEmpty()
                ) {
                    val withdrawCondition = ite.withdrawConditions[0]
                    // The test is strict: with a balance of 50, a target of 80 matches but a
                    // target of 50 does not.
                    if (withdrawCondition.conditionType == 4 && withdrawCondition.targetNum > localBalance) {
                        ThreadUtils2.runOnMainThread {
                            withdrawInfoFun.invoke(ite)
                        }
                        // Returning here stops the null delivery below from firing as well.
                        return
                    }
                }
            }
        }
        ThreadUtils2.runOnMainThread {
            withdrawInfoFun.invoke(null)
        }
    }
}
