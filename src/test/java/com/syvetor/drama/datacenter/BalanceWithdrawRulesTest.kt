/*
 * Calls DataCenter's balance callbacks directly: each one is constructed with a result lambda and
 * invoked with a hand-built UserProfile.BalanceInfo. balance() builds the shared fixture, two
 * stairs plus noAdDivide "3". The last test reaches private reply handlers through reflection and
 * feeds them a reply that has only a code.
 */
package com.syvetor.drama.datacenter

import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile
import java.math.BigDecimal

/** 余额与提现规则：加钱阶梯、可否提现、按提现比例换算。 */
@RunWith(RobolectricTestRunner::class)
class BalanceWithdrawRulesTest {

    @Before
    fun setUp() {
        MmkvManager.getInstance().initialize()
    }

    private fun balance(amount: Double): UserProfile.BalanceInfo = UserProfile.BalanceInfo().apply {
        balance = amount
        balanceStairConfig = UserProfile.BalanceInfo.BalanceStairConfig().apply {
            // The test expects the second value 0.10 for an add of 0.30, one third of it, matching
            // this "3".
            noAdDivide = "3"
            stairConfigs = listOf(
                UserProfile.BalanceInfo.BalanceStairConfig.StairConfigItem().apply {
                    // A balance of 5 falls in the 0–10 stair, whose min and max are both 0.30, so
                    // the add is exact.
                    currBalanceMin = "0"; currBalanceMax = "10"; addBalanceMin = "0.30"; addBalanceMax = "0.30"
                },
                UserProfile.BalanceInfo.BalanceStairConfig.StairConfigItem().apply {
                    // The 10–20 stair has a range, so for 15 only the bounds 0.10 to 0.20 are
                    // checked.
                    currBalanceMin = "10"; currBalanceMax = "20"; addBalanceMin = "0.10"; addBalanceMax = "0.20"
                }
            )
        }
    }

    @Test
    fun addedBalanceFollowsTheStairTheBalanceIsIn() {
        var added: Pair<String?, String?>? = null
        GetAddBalanceCallback({ add, fanli -> added = add to fanli }, DataCenter.instance).invoke(balance(5.0))
        assertEquals("0.30", added!!.first)
        // compareTo rather than equals, because BigDecimal equals also compares scale ("0.1"
        // against "0.10").
        assertEquals(0, BigDecimal(added!!.second).compareTo(BigDecimal("0.10")))

        GetAddBalanceCallback({ add, fanli -> added = add to fanli }, DataCenter.instance).invoke(balance(15.0))
        val add = BigDecimal(added!!.first)
        assert(add >= BigDecimal("0.10") && add <= BigDecimal("0.20")) { "added $add outside the stair" }

        // 25 lies above both stairs, so both values come back null.
        GetAddBalanceCallback({ add2, fanli -> added = add2 to fanli }, DataCenter.instance).invoke(balance(25.0))
        assertNull(added!!.first)
        assertNull(added!!.second)
    }

    @Test
    fun withdrawIsAllowedOnlyWhenTheShownBalanceReachesTheAmount() {
        val withdraw = UserProfile.WithdrawInfo().apply { amount = "10" }
        var could: Boolean? = null
        // 9.99 is below the amount 10, so no; 10.00 equals it, and the equal case is allowed.
        CurrentBalanceCouldWithDrawCallback(withdraw) { could = it }.invoke(UserProfile.BalanceInfo().apply { showBalance = "9.99" })
        assertEquals(false, could)
        CurrentBalanceCouldWithDrawCallback(withdraw) { could = it }.invoke(UserProfile.BalanceInfo().apply { showBalance = "10.00" })
        assertEquals(true, could)
    }

    @Test
    fun withdrawAmountIsConvertedByTheUsersWithdrawRatio() {
        val info = UserProfile.BalanceInfo().apply {
            userWithdrawInfo = UserProfile.BalanceInfo.UserWithdrawInfo().apply { withdrawRatio = 50.0 }
        }
        var shown: String? = null
        // An amount of "10" at ratio 50.0 must show 5, a fifty percent share.
        DealShowWithdrawBalanceCallback("10", { shown = it }, DataCenter.instance).invoke(info)
        assertEquals(0, BigDecimal(shown).compareTo(BigDecimal("5")))
    }

    // the balance and award replies of an error (no data field) report the failure, not a crash in the reply listener
    @Test
    fun balanceAndAwardRepliesWithoutDataReportTheFailure() {
        val reply = JSONObject("{\"code\":500}")
        val heard = mutableListOf<Any>()
        // getDeclaredMethod needs the exact erased parameter types, and every Kotlin lambda
        // parameter erases to Function1.
        val companion = DataCenter.Companion::class.java
        val fn = Function1::class.java
        companion.getDeclaredMethod("parseTicketResponse", DataCenter::class.java, DramaItem::class.java, fn, fn, JSONObject::class.java)
            .apply { isAccessible = true }
            .invoke(DataCenter.Companion, DataCenter.instance, DramaItem(), { _: Any -> heard.add("ticket") }, { _: String -> heard.add("ticket failed") }, reply)
        companion.getDeclaredMethod("handleReceiveAward", DataCenter::class.java, fn, fn, JSONObject::class.java)
            .apply { isAccessible = true }
            .invoke(DataCenter.Companion, DataCenter.instance, { _: Any -> heard.add("award") }, { _: String -> heard.add("award failed") }, reply)
        // This handler is a member of DataCenter, so it is invoked on the instance; its failure
        // lambda takes a Boolean.
        DataCenter::class.java.getDeclaredMethod("handleReceiveAwardResponse", DataCenter::class.java, fn, fn, JSONObject::class.java)
            .apply { isAccessible = true }
            .invoke(DataCenter.instance, DataCenter.instance, { _: Any -> heard.add("double award") }, { _: Boolean -> heard.add("double award failed") }, reply)
        // Idling runs anything the handlers posted to the main looper before heard is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ticket failed", "award failed", "double award failed"), heard)
    }
}
