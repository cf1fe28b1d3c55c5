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

@RunWith(RobolectricTestRunner::class)
class KSDramaPlayFragmentTest {

    @Test
    fun aDramaPickedInTheKsListOpensItsContentPageInThePlayer() {
        MmkvManager.getInstance().initialize()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        DataCenter.instance.lastLoadTime = SystemClock.elapsedRealtime()
        val app = RuntimeEnvironment.getApplication()
        KsAdSDK.init(app, SdkConfig.Builder().appId("ks-app").build())
        // the KS drama list page is open (the home tab builds it), and a drama of 5 episodes was picked in it
        ComponentManager.getInstance().getDramaKSService().createContentPage(app, 9L, 2, 1, object : GZKsContentPage.PageInteractListener {
            override fun onTubeClick(drama: DataListener?) {
            }
        })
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
}
