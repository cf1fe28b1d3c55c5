/*
 * Balance callback that formats the balance with the data center's formatTicketPrice using the
 * conversion string, and passes the result to the display function, or decoded fallback text when
 * the conversion string is empty.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowBalanceCallback(private val convertBalance: String, private val dealShowBalance: (String) -> Unit, private val dataCenter: DataCenter) : (UserProfile.BalanceInfo) -> Unit {
    override operator fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(dataCenter.formatTicketPrice(balanceInfo, convertBalance))
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
