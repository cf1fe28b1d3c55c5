/*
 * Asks DramaInnerBuyPresenter to pay for "member_week" with a bare Activity and a stub page that
 * records only orderWithCommodityCallback results. With nothing paid, the page must hear exactly
 * one false and no success.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyPresenterTest {

    @Test
    fun anUnpaidInnerBuyReportsFailureToThePageAndNeverPaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<Boolean>()
        val page = object : DramaInnerBuyView {
            override fun goodsListCallback(goodsList: List<UserProfile.MemberInfo.MemberGoodsConfig>) {}
            override fun carouselDramasCallback(dramaItemList: List<DramaItem?>, centerPosition: Int) {}
            override fun orderWithCommodityCallback(success: Boolean, value: String?) {
                results.add(success)
            }
        }

        DramaInnerBuyPresenter(page).payForCommodity(activity, "member_week", 1)
        // Idling the main looper lets any posted result reach the page before the assert.
        shadowOf(Looper.getMainLooper()).idle()

        // One entry only: a repeated or extra callback would also fail the test.
        assertEquals(listOf(false), results)
    }
}
