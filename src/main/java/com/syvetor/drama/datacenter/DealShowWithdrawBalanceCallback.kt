/*
 * Balance callback that turns the balance into withdraw-balance text via the data center's
 * calculateSignature, or passes decoded fallback text when the conversion string is empty.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowWithdrawBalanceCallback(private val convertBalance: String, private val callback: (String) -> Unit, private val dataCenter: DataCenter) : ((UserProfile.BalanceInfo) -> Unit) {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(dataCenter.calculateSignature(balanceInfo, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
