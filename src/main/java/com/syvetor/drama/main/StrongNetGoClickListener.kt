package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/** The strong-net success dialog's other button: reports the click with the first drama in the withdraw-guide test group. */
internal class StrongNetGoClickListener(private val firstDrama: DramaItem) : ((IntArray?, IntArray?) -> Unit) {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(PopClickReportCallback(firstDrama))
    }
}
