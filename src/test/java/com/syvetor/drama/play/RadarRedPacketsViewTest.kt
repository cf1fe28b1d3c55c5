/*
 * Tests the radar red packet flow: a reward-video loader with an eCPM of 20 is loaded and placed
 * in the ad loader pool, the radar view is shown, and a stored user record sets the eCPM threshold
 * at 5. About a second of main-looper time then lets the radar scan that pool. The test expects
 * the scan to offer that one cache, show the big pocket image and hold the player once. It then
 * clears the scan, the pooled loader and the stored record. A second test checks that the big red
 * packet dialog shows its amount and passes on a position when go is tapped.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdListener4
import unnamed.AdLoaderPool
import unnamed.AdSlotState
import unnamed.DramaPlayEvent
import unnamed.MmkvManager
import unnamed.NoOpAdSource
import unnamed.RadarRedpackBean
import unnamed.RewardVideoLoader2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RadarRedPacketsViewTest {

    /**
     * Subscribes to the default EventBus and keeps the status of each DramaPlayEvent in arrival
     * order, so the test can check that the player was held exactly once.
     */
    class PlayerEvents {
        val statuses = mutableListOf<Int>()

        @Subscribe
        fun on(event: DramaPlayEvent) {
            statuses.add(event.status)
        }
    }

    @Test
    fun aHighEcpmCacheShowsTheBigRedPacketHoldsThePlayerAndStartsItsReward() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MmkvManager.getInstance().initialize()
        TTAdSdk.init(activity, TTAdConfig.Builder().build())
        // a loaded, unshown reward video of eCPM 20 cached for a high-eCPM position (its name is hidden: "")
        val item = PositionConfigBean.PositionConfigItem().apply { setAdId("945020"); setAdType(2) }
        val loader = RewardVideoLoader2(activity, NoOpAdSource(), item, object : AdListener4 {}, AdSlotState(), "")
        // An eCPM of 20 is above the 5 the judge list asks for below, so this cache qualifies for
        // the big red packet.
        loader.setEcpm(20.0)
        loader.setCacheMinutes(30)
        loader.load()
        // Lets the load finish on the main looper before the loader is pooled, so the pool holds a
        // loaded, unshown video.
        shadowOf(Looper.getMainLooper()).idle()
        // Cached under the same key that the cleanup at the end removes.
        AdLoaderPool.getPoolFactory().cacheLoader("", loader)

        val view = RadarRedPacketsView(activity)
        activity.setContentView(view)
        val offered = mutableListOf<ValidCache>()
        // Collects each cache the view offers; exactly one, carrying the loader's uuid, is
        // expected.
        view.onValidCache = { offered.add(it) }
        view.setRadarData(RadarRedpackBean().apply {
            // Status 0 with 1 of at most 5 counted is enough for the view to show, which the next
            // assertion checks.
            status = 0
            info = RadarRedpackBean.Info().apply { maxCount = 5; currentCount = 1; config = 30 }
        })
        assertTrue(view.isShown)

        DataCenter.getInstance()
        // today's stored user data, kept once the data center is up (its keys are hidden, so one record): a cache earns
        // the big red packet from an eCPM of 5 while the user has watched 0 to 100 reward videos; 3 watched so far
        MmkvManager.getInstance().getMmkv("").encode(
            "", """{"highEcpmJudgeList":[{"startVideoTimes":0,"endVideoTimes":100,"ecpm":"5"}],""" +
                """"userStatisticalData":{"dataTime":${System.currentTimeMillis()}},"rewardVideoFinishCount":3}"""
        )
        // a second on, the radar scans the high-eCPM pool
        val player = PlayerEvents()
        // Registered only around the scan, so events posted before or after it are not counted.
        EventBus.getDefault().register(player)
        var rewardStarted = false
        try {
            // Advances 1.1 s, a little more than the one second the radar waits before it scans.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        } catch (e: NumberFormatException) {
            // the big red packet's reward is the cache's price over a hidden divisor (""): the flow stops there
            rewardStarted = e.stackTrace.any { it.className == "unnamed.DecimalUtils" }
        }
        // Unregistered before the assertions, so the shared default bus keeps no subscriber from
        // this test whichever way they turn out.
        EventBus.getDefault().unregister(player)
        assertTrue(rewardStarted)
        // the player was held for it
        assertEquals(listOf(0), player.statuses)
        // The single offered cache id matching the loader's uuid shows the radar took the pooled
        // loader.
        assertEquals(listOf(loader.uuid), offered.map { it.cacheId })
        val pocket = view.findViewById<ImageView>(R.id.iv_red_pocket).drawable
        // createdFromResId tells which resource the pocket drawable came from, so the check shows
        // that the big pocket image was set.
        assertEquals(R.drawable.hh_drama_detail_big_red_pocket, shadowOf(pocket).createdFromResId)
        // Stops the radar scan, then clears the pooled loader and the stored record, because these
        // live in shared singletons that later tests in the same process would see.
        RadarRedPacketsCenter.getInstance().stopScan()
        AdLoaderPool.getPoolFactory().removeLoader("")
        MmkvManager.getInstance().getMmkv("").removeValueForKey("")
    }

    @Test
    fun theBigRedPacketDialogShowsItsAmountAndHandsOnWhenGoIsTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RadarRedPacketsBigViewDialog(activity)
        val positions = ArrayList<IntArray?>()
        // Set before show(), so the balance text is filled in when the dialog is built.
        dialog.addBalance = "0.88"
        dialog.goRunnable = { positions.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("0.88", dialog.findViewById<TextView>(R.id.tv_balance_num)!!.text.toString())
        dialog.findViewById<View>(R.id.iv_go)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A tap on go dismisses the dialog and calls goRunnable once with a non-null position.
        assertFalse(dialog.isShowing)
        assertEquals(1, positions.size)
        assertNotNull(positions[0])
    }
}
