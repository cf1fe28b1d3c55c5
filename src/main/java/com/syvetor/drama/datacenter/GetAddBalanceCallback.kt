/*
 * Computes a random balance increase and a matching fanli increase from the stair tier that holds
 * the current balance, then passes both as strings to the callback. The first tier whose inclusive
 * range holds the balance is used, and later tiers are skipped. The added balance is drawn between
 * addBalanceMin and addBalanceMax, and fanli is that amount divided by noAdDivide. Both stay null
 * when there is no config or no tier matches, and fanli stays null without noAdDivide.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import unnamed.BooleanIntCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class GetAddBalanceCallback(private val callback: BooleanIntCallback<String?, String?, Unit>, private val dataCenter: DataCenter) : ((UserProfile.BalanceInfo) -> Unit) {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        var addBalance: String? = null
        var addFanli: String? = null
        // Without a config or tier list the callback receives (null, null).
        if (balanceInfo.balanceStairConfig != null && balanceInfo.balanceStairConfig.stairConfigs != null) {
            val currBalance = BigDecimal(balanceInfo.balance)
            // 日志文本（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currBalance
            for (stairBalanceConfig in balanceInfo.balanceStairConfig.stairConfigs) {
                // Both bounds are inclusive, so a balance equal to currBalanceMin or
                // currBalanceMax matches, and overlapping tiers resolve to the earlier one.
                if (currBalance >= BigDecimal(stairBalanceConfig.currBalanceMin) && BigDecimal(stairBalanceConfig.currBalanceMax) >= currBalance) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairBalanceConfig.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairBalanceConfig.currBalanceMax
                    val addBalanceMinDecimal = BigDecimal(stairBalanceConfig.addBalanceMin)
                    val addBalanceMaxDecimal = BigDecimal(stairBalanceConfig.addBalanceMax)
                    // 真正要增加的金额
                    var balanceAddDecimal = addBalanceMinDecimal
                    // Equal bounds skip the random draw and use the minimum as is.
                    if (addBalanceMinDecimal.compareTo(addBalanceMaxDecimal) != 0) {
                        // 耍一下随机数
                        val scale = dataCenter.getDecimalPlaces(balanceAddDecimal)
                        val rand = Random().nextDouble()
                        val randBigDecimal = BigDecimal.valueOf(rand)
                        // Computes min + rand × (max − min) with rand in [0, 1), rounded half-up
                        // to the scale getDecimalPlaces gives for min; with scale 2, min 0.10, max
                        // 0.50 and rand 0.5, the result is 0.30.
                        balanceAddDecimal = randBigDecimal.multiply(addBalanceMaxDecimal.subtract(addBalanceMinDecimal)).add(addBalanceMinDecimal).setScale(scale, RoundingMode.HALF_UP)
                    }
                    var fanliAddDecimal: BigDecimal? = null
                    if (balanceInfo.balanceStairConfig.noAdDivide != null) {
                        // Rounded half-up to the added balance's decimal places; a zero noAdDivide
                        // makes divide throw ArithmeticException.
                        val fanliAddNoScale = balanceAddDecimal.divide(BigDecimal(balanceInfo.balanceStairConfig.noAdDivide), dataCenter.getDecimalPlaces(balanceAddDecimal), RoundingMode.HALF_UP)
                        fanliAddDecimal = fanliAddNoScale?.setScale(dataCenter.getDecimalPlaces(fanliAddNoScale), RoundingMode.HALF_UP)
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceAddDecimal

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balanceStairConfig.noAdDivide + "" + fanliAddDecimal

                    // Results are kept as strings, so the callback receives BigDecimal's text
                    // form.
                    addBalance = balanceAddDecimal.toString()
                    addFanli = fanliAddDecimal?.toString()
                    // Stops at the first matching tier.
                    break
                }
            }
        }
        callback.invoke(addBalance, addFanli)
    }
}
