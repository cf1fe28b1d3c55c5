/*
 * Builds three RewardVideoLoader2 sources for "pause_pos" and puts all of them in the AdLoaderPool
 * cache, but loads only two. It then queries the Syh service for valid caches. The local source
 * function sets each loader's eCPM and cache minutes, loads it if asked, and idles the main looper
 * before caching. After the dearest ad is shown, the cache component's own list must hold only the
 * cheap one.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdListener4
import unnamed.AdLoaderPool
import unnamed.AdSlotState
import unnamed.NoOpAdSource
import unnamed.RewardVideoLoader2

/** 广告缓存服务答的是广告位上真正加载好、还没展示的缓存，价高的在前。 */
@RunWith(RobolectricTestRunner::class)
class SyhServiceTest {

    @Test
    fun answersTheLoadedUnshownCachesOfThePositionDearestFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TTAdSdk.init(activity, TTAdConfig.Builder().build())
        fun source(adId: String, ecpm: Double, load: Boolean): AdLoader {
            val item = PositionConfigBean.PositionConfigItem().apply { setAdId(adId); setAdType(2) }
            val loader = RewardVideoLoader2(activity, NoOpAdSource(), item, object : AdListener4 {}, AdSlotState(), "pause_pos")
            loader.setEcpm(ecpm)
            loader.setCacheMinutes(30)
            if (load) loader.load()
            // Idling here lets anything the load posted to the main looper run before the loader
            // goes into the pool.
            shadowOf(Looper.getMainLooper()).idle()
            // what the load controller does with a loaded ad of a cached position
            AdLoaderPool.getPoolFactory().cacheLoader("pause_pos", loader)
            return loader
        }
        val cheap = source("945001", 10.0, true)
        val dear = source("945002", 20.0, true)
        // Cached but never loaded, and at the highest eCPM of 30: it must not appear, so the
        // answer filters on being loaded and not on price.
        source("945003", 30.0, false)

        val service = ComponentManager.getInstance().getSyhService()
        // Sorted by eCPM from highest to lowest: 20.0 before 10.0.
        assertEquals(listOf("945002" to 20.0, "945001" to 10.0), service.getValidCaches("pause_pos", 5).map { it.adId to it.ecpm })
        // A limit of 1 keeps only the head of the sorted answer, the uuid of the 20.0 loader.
        assertEquals(listOf(dear.uuid), service.getValidCaches("pause_pos", 1).map { it.cacheId })
        // Another position with nothing cached answers an empty list, not null.
        assertEquals(emptyList<Any>(), service.getValidCaches("other_pos", 5))

        dear.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(cheap.uuid), ComponentManager.getInstance().getCacheComponent().getValidCaches("pause_pos", 5).map { it.cacheId })
    }
}
