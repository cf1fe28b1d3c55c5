package com.syvetor.drama.datacenter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            noAdDivide = "3"
            stairConfigs = listOf(
                UserProfile.BalanceInfo.BalanceStairConfig.StairConfigItem().apply {
                    currBalanceMin = "0"; currBalanceMax = "10"; addBalanceMin = "0.30"; addBalanceMax = "0.30"
                },
                UserProfile.BalanceInfo.BalanceStairConfig.StairConfigItem().apply {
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
        assertEquals(0, BigDecimal(added!!.second).compareTo(BigDecimal("0.10")))

        GetAddBalanceCallback({ add, fanli -> added = add to fanli }, DataCenter.instance).invoke(balance(15.0))
        val add = BigDecimal(added!!.first)
        assert(add >= BigDecimal("0.10") && add <= BigDecimal("0.20")) { "added $add outside the stair" }

        GetAddBalanceCallback({ add2, fanli -> added = add2 to fanli }, DataCenter.instance).invoke(balance(25.0))
        assertNull(added!!.first)
        assertNull(added!!.second)
    }

    @Test
    fun withdrawIsAllowedOnlyWhenTheShownBalanceReachesTheAmount() {
        val withdraw = UserProfile.WithdrawInfo().apply { amount = "10" }
        var could: Boolean? = null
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
        DealShowWithdrawBalanceCallback("10", { shown = it }, DataCenter.instance).invoke(info)
        assertEquals(0, BigDecimal(shown).compareTo(BigDecimal("5")))
    }
}
