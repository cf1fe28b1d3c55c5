package com.syvetor.drama.play.ks

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DataListener
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KSDramaPlayFragmentTest {

    // the KS drama list page is open, as the home tab builds it, under the given index config
    private fun openKsListPage(config: UserProfile.ConfigInfo) {
        MmkvManager.getInstance().initialize()
        DataCenter.instance.cachedConfig = config
        DataCenter.instance.lastLoadTime = SystemClock.elapsedRealtime()
        val app = RuntimeEnvironment.getApplication()
        KsAdSDK.init(app, SdkConfig.Builder().appId("ks-app").build())
        ComponentManager.getInstance().getDramaKSService().createContentPage(app, 9L, 2, 1, object : GZKsContentPage.PageInteractListener {
            override fun onTubeClick(drama: DataListener?) {
            }
        })
    }

    @Test
    fun aDramaPickedInTheKsListOpensItsContentPageInThePlayer() {
        // the KS drama list page is open (the home tab builds it), and a drama of 5 episodes was picked in it
        openKsListPage(UserProfile.ConfigInfo())
        DataCenter.instance.listener = DataListener().apply {
            tubeId = 77
            tubeName = "KS drama"
            totalEpisodeCount = 5
            channelData = KSTubeChannelData().apply { tubeId = 77; tubeName = "KS drama"; totalEpisodeCount = 5 }
        }

        val heard = mutableListOf<String>()
        val fragment = KSDramaPlayFragment().apply { arguments = Bundle() } // built by the player activity's route
        fragment.dramaPlayCallBack = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(DramaPlayActivity.DramaPlayCallback::class.java)
        ) { _, method, args ->
            when (method.name) {
                "onDramaItemChanged" -> heard.add("drama ${(args[0] as DramaItem).ksDrama?.detail?.tubeId}")
                "onEpisodeChanged" -> heard.add("episode ${args[0]}")
            }
            null
        } as DramaPlayActivity.DramaPlayCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            // the new episode's drama event then builds device info from a system service under a hidden name (""): none here
            assertTrue(e.stackTrace.any { it.className == "unnamed.DeviceInfoUtils" })
        }

        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.fl_container) is KsContentPage.EpisodesFragment)
        assertEquals("drama 77", heard.first())
        assertTrue(heard.toString(), heard.contains("episode 1"))
    }

    @Test
    fun aPauseTakesOnlyThePlayedTimeOffTheTimeLeftToTheProgressReward() {
        openKsListPage(UserProfile.ConfigInfo().apply { viewFinishEpisodeRatio = 0.5 })
        DataCenter.instance.listener = DataListener().apply {
            channelData = KSTubeChannelData().apply { tubeId = 78; tubeName = "KS drama"; totalEpisodeCount = 5 }
        }
        val fragment = KSDramaPlayFragment().apply { arguments = Bundle() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        try {
            looper.idle()
        } catch (e: NullPointerException) {
            // episode 1's drama event stops on a system service under a hidden name (""), as above
        }
        fragment.dramaItem!!.cursor = 1 // that event was sent
        // the content page's player, as the SDK tells of it: episode 1 of 100 s starts after a minute in the app
        val page = fragment.childFragmentManager.findFragmentById(R.id.fl_container)!!
        val player = KsContentPage::class.java.getDeclaredField("videoListener").apply { isAccessible = true }
            .get(KsContentPage.EpisodesFragment::class.java.getDeclaredField("page").apply { isAccessible = true }.get(page))
            as KsContentPage.VideoListener
        val episode = KsContentPage.ContentItem().apply {
            videoDuration = 100_000
            tubeData = KsContentPage.TubeData().apply { tubeId = 78; episodeNumber = 1; totalEpisodeCount = 5 }
        }
        looper.idleFor(Duration.ofMinutes(1))
        player.onVideoPlayStart(episode)
        looper.idleFor(Duration.ofSeconds(10))
        player.onVideoPlayPaused(episode)
        assertEquals(40_000L, fragment.currentViewFinishEpisode) // half of it is watched at 50 s
        looper.idleFor(Duration.ofSeconds(100))
        player.onVideoPlayResume(episode)
        looper.idleFor(Duration.ofSeconds(15))
        player.onVideoPlayPaused(episode)
        assertEquals(25_000L, fragment.currentViewFinishEpisode)
    }
}
