package com.syvetor.drama.play.inner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InnerDramaPlayFragmentTest {

    private fun findVideoView(view: View): InnerVideoView? {
        if (view is InnerVideoView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findVideoView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun theDramaTheDataCenterGivesGoesOnThePlayerFromItsCurrentEpisode() {
        MmkvManager.getInstance().initialize()
        // the episodes load but are not ready yet (once one is, the fragment reports a drama event, whose device info
        // asks the system for a service under a hidden name, which is empty here)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, -1) }
        val fragment = InnerDramaPlayFragment()
        // what the player activity hears from its fragment; the fragment is resumed before any drama is there
        val heard = mutableListOf<String>()
        fragment.dramaPlayCallBack = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(DramaPlayActivity.DramaPlayCallback::class.java)
        ) { _, method, args ->
            if (method.name == "onDramaItemChanged") heard.add("drama")
            null
        } as DramaPlayActivity.DramaPlayCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the data center's answer for an inner drama of 6 episodes, watched up to episode 2
        val drama = DramaItem().apply {
            zpDrama = UserProfile.ConfigInfo.TopDramaConfig().apply {
                dramaId = "42"
                dramaName = "Inner drama"
                typeName = "romance"
                playUrl = "https://drama.test/42/ep.mp4"
                maxEpisodeNo = 6
                current = 2
            }
        }
        fragment.requestDramaDetailResult(drama)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

        val playView = fragment.requireView().findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)
        assertEquals(2, playView.currentEpisodeNumber)
        assertEquals(xyz.doikki.videoplayer.player.BaseVideoView.STATE_PREPARING, findVideoView(playView)!!.currentPlayState)
        assertEquals("Inner drama", fragment.requireView().findViewById<TextView>(R.id.drama_title).text.toString())
        assertEquals(listOf("drama"), heard)
    }
}
