/*
 * Balance callback that builds the fanli text with the data center's computeDisplayPrice and the
 * conversion string, or passes decoded fallback text when that string is empty.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowFanliCallback(private val convertFanli: String, private val dealShowFanli: (String) -> Unit, private val dataCenter: DataCenter) : ((UserProfile.BalanceInfo) -> Unit) {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(dataCenter.computeDisplayPrice(balanceInfo, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
