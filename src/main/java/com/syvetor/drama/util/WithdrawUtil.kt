/*
 * Decides whether a reward has just pushed the user's balance across a withdraw threshold. Both
 * methods fetch balance info from DataCenter, compare the balance from before the reward with the
 * fetched balance, and call the callback once with the result, the threshold and the withdraw
 * info. The first method compares calculateSignature values against withdrawMinMoney; the second
 * compares raw balances against configMinAllWithdrawMoney.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaCache
import unnamed.StringDecoder
import unnamed.UserProfile

object WithdrawUtil {
    private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: DramaCache<in Boolean?, in Double, in UserProfile.BalanceInfo.UserWithdrawInfo?, Unit>
    ) {
        val dataCenterIns = DataCenter.getInstance()
        dataCenterIns.getBalanceInfo { userInfo : UserProfile.BalanceInfo ->
            val beforeAwardSignature =
                DataCenter.getInstance().calculateSignature(userInfo, beforeAwardBalance.toString())
            val afterAwardSignature =
                DataCenter.getInstance().calculateSignature(userInfo, userInfo.balance.toString())
            getLogTag()
            val message =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardSignature + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userInfo.withdrawMinMoney + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterAwardSignature
            if (beforeAwardSignature.toDouble() < userInfo.withdrawMinMoney && afterAwardSignature.toDouble() >= userInfo.withdrawMinMoney) {
                callback.invoke(
                    true,
                    userInfo.withdrawMinMoney,
                    userInfo.userWithdrawInfo
                )
            } else {
                callback.invoke(
                    false,
                    userInfo.withdrawMinMoney,
                    userInfo.userWithdrawInfo
                )
            }
        }
    }

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: DramaCache<in Boolean?, in Double, in UserProfile.BalanceInfo.UserWithdrawInfo?, Unit>
    ) {
        val dataCenterIns = DataCenter.getInstance()
        dataCenterIns.getBalanceInfo {
            // Missing withdraw info or config gives 0.0, and then beforeAwardBalance < 0.0 fails
            // for any non-negative balance, so the answer is false.
            val miniNum: Double = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            getLogTag()
            val message =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + miniNum+ StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance
            if (beforeAwardBalance < miniNum && it.balance >= miniNum) {
                callback.invoke(
                    true,
                    miniNum,
                    it.userWithdrawInfo
                )
            } else {
                callback.invoke(
                    false,
                    miniNum,
                    it.userWithdrawInfo
                )
            }
        }
    }

    fun getLogTag(): String {
        return logTag
    }
}
