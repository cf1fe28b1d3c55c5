package com.syvetor.drama.innerbuy

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InnerPayTest {

    @Test
    fun anUnpaidInnerBuyEndsInTheFailureCallbackAndNeverReportsPaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<String>()

        InnerPay.instance.pay(activity, "member_week", 1, { results.add("paid") }, { results.add("unpaid") })

        assertEquals(listOf("unpaid"), results)
    }
}
