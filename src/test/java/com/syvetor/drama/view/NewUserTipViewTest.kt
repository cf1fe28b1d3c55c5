package com.syvetor.drama.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref
import unnamed.AdController
import unnamed.AdListener3
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class NewUserTipViewTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    // the tip, shown in an activity
    private fun showTip(): NewUserTipView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return NewUserTipView(activity).also { activity.setContentView(it) }
    }

    // The index config holds no recommended drama: the tip answers "not watched" at once, so its host closes it.
    // Its free-get button still answers a tap (the ad path behind it waits on the index config, which has no server here).
    @Test
    fun withNoRecommendedDramaTheTipAnswersNoAndItsButtonAnswersATap() {
        DataCenter.getInstance().cachedConfig = UserProfile.ConfigInfo()
        val events = mutableListOf<String>()
        val tip = showTip()
        tip.setCallback(object : NewUserTipView.TipListener {
            override fun onFreeGetClick() { events.add("click") }
            override fun onDataBound(view: View) { events.add("bound") }
            override fun onWatchResult(view: View, success: Boolean) { events.add("result $success") }
            override fun onWatchCancelled() { events.add("cancelled") }
            override fun onCountdownFinished() { events.add("countdown") }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("result false"), events)

        tip.findViewById<View>(R.id.free_get_btn_cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("result false", "click"), events)
    }

    // A source other than CSJ: the recommended dramas come from the config itself, in its order, and the tip binds them.
    @Test
    fun theRecommendedDramasOfTheSourceTypeBindInConfigOrder() {
        DataCenter.getInstance().cachedConfig = UserProfile.ConfigInfo()
        val tip = showTip()
        val bound = mutableListOf<View>()
        tip.setCallback(object : NewUserTipView.TipListener {
            override fun onFreeGetClick() {}
            override fun onDataBound(view: View) { bound.add(view) }
            override fun onWatchResult(view: View, success: Boolean) {}
            override fun onWatchCancelled() {}
            override fun onCountdownFinished() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        tip.dramaList.addAll(listOf("11" to "First", "12" to "Second").map { (id, name) ->
            UserProfile.ConfigInfo.RecommendDrama().apply { this.id = id; dramaName = name }
        })

        // what getDramaSourceType hands the tip's request once the index config has the source type
        RequestDataCallback(listOf("11", "12"), emptyList(), tip).invoke(2)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("First", "Second"), tip.dataList.map { it?.title })
        assertEquals(listOf<View>(tip), bound)
    }

    // One configured drama has no fetched item: its page stays empty and the dramas after it keep their own pages.
    @Test
    fun aConfiguredDramaWithNoFetchedItemKeepsItsPlace() {
        DataCenter.getInstance().cachedConfig = UserProfile.ConfigInfo()
        val tip = showTip()
        tip.dramaList.addAll(listOf("21", "22", "23").map { UserProfile.ConfigInfo.RecommendDrama().apply { id = it } })
        val fetched = listOf("21", "23").map { DramaItem().apply { zpDrama = UserProfile.ConfigInfo.TopDramaConfig().apply { dramaId = it } } }

        RequestDataCallback.checkDone(Ref.BooleanRef().apply { element = true }, Ref.BooleanRef().apply { element = true },
            tip, 1, fetched.toMutableList(), ArrayList())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("21", null, "23"), tip.dataList.map { it?.getDramaId() })
    }

    // A user outside 1004/1002/1107 watches the full-screen ad and closes it: the tip goes on to the play page
    // (whose route is a hidden path that ARouter refuses).
    @Test
    fun closingTheWatchedFullScreenAdOpensThePlayPage() {
        DataCenter.getInstance().cachedConfig = UserProfile.ConfigInfo()
        val guide = DataCenter::class.java.getDeclaredField("cachedWithdrawGuide").apply { isAccessible = true }
        val source = DataCenter::class.java.getDeclaredField("categoryId").apply { isAccessible = true }
        try {
            guide.set(DataCenter.getInstance(), 1101)
            source.set(DataCenter.getInstance(), 1)
            val tip = showTip()
            tip.dataList.add(DramaItem())
            tip.findViewById<View>(R.id.free_get_btn_cl).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val ad = NewUserTipView::class.java.getDeclaredField("dramaSession").apply { isAccessible = true }.get(tip)
            val listener = AdController::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(ad) as AdListener3

            assertThrows(HandlerException::class.java) {
                listener.onAdClosed()
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            guide.set(DataCenter.getInstance(), 0)
            source.set(DataCenter.getInstance(), null)
        }
    }
}
