/*
 * Picks one branch from the type code and three shared flag holders, then reports an item event,
 * refreshes the balance view on the activity's animation layer with the stored bean, or does both.
 * The flags are read on every call, so changes made to them after construction still take effect.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class MovieTicketBalanceAnimHandler(
    private val dramaPlayActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Type 5 outranks every flag, and Test2 is checked before Test4, so with type 3 and both
        // flags true only the Test2 branch runs.
        if (type == 5) {
            SensorsEventReporter.reportItemEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaPlayActivity.dramaItem)
            dramaPlayActivity.dramaBalanceView.updateBalance(dramaPlayActivity.flAni, null,
                null, movieTicketBalanceBean)

        } else if (isWithdrawGuideTest2.element) {
            SensorsEventReporter.reportItemEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaPlayActivity.dramaItem)
            dramaPlayActivity.dramaBalanceView.updateBalance(dramaPlayActivity.flAni, null,
                null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            // Here the balance updates before the report, the reverse of the two branches above.
            dramaPlayActivity.dramaBalanceView.updateBalance(dramaPlayActivity.flAni, null,
                null, movieTicketBalanceBean)
            SensorsEventReporter.reportItemEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaPlayActivity.dramaItem)
        } else {
            // In this fallback the balance view is never touched.
            if (isWithdrawGuideTest123.element) {
                SensorsEventReporter.reportItemEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaPlayActivity.dramaItem)
            }
        }
    }
}
