package com.syvetor.drama.play.inner

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile
import xyz.doikki.videoplayer.player.BaseVideoView
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InnerDramaPlayFragmentTest {
    private val heard = mutableListOf<String>()
    private lateinit var fragment: InnerDramaPlayFragment

    @Before
    fun openTheFragment() {
        MmkvManager.getInstance().initialize()
        // the episodes load but are not ready yet (once one is, the fragment reports a drama event, whose device info
        // asks the system for a service under a hidden name, which is empty here)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, -1) }
        // built by the player activity's route, with the drama's id in its arguments
        fragment = InnerDramaPlayFragment().apply { arguments = Bundle().apply { putString(DramaPlayActivity.DRAMA_ID, "42") } }
        // what the player activity hears from its fragment; the fragment is resumed before any drama is there
        fragment.dramaPlayCallBack = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(DramaPlayActivity.DramaPlayCallback::class.java)
        ) { _, method, args ->
            when (method.name) {
                "onDramaItemChanged" -> heard.add("drama")
                "onUnlockRequested" -> heard.add("unlock ${(args[0] as DramaItem.Episode).index}")
            }
            null
        } as DramaPlayActivity.DramaPlayCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    // the data center's answer for an inner drama of 6 episodes, watched up to [current]; episodes 3 on are locked
    private fun drama(current: Int) = DramaItem().apply {
        zpDrama = UserProfile.ConfigInfo.TopDramaConfig().apply {
            dramaId = "42"
            dramaName = "Inner drama"
            typeName = "romance"
            playUrl = "https://drama.test/42/ep.mp4"
            maxEpisodeNo = 6
            this.current = current
        }
        episodes = (1..6).map { DramaItem.Episode.create(it, it >= 3) }
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun playView() = fragment.requireView().findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)

    private fun playState(view: View): Int? {
        if (view is InnerVideoView) return view.currentPlayState
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) playState(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun theDramaTheDataCenterGivesGoesOnThePlayerFromItsCurrentEpisode() {
        fragment.requestDramaDetailResult(drama(2))
        settle()

        assertEquals(2, playView().currentEpisodeNumber)
        assertEquals(BaseVideoView.STATE_PREPARING, playState(playView()))
        assertEquals("Inner drama", fragment.requireView().findViewById<TextView>(R.id.drama_title).text.toString())
        assertEquals(listOf("drama"), heard)
    }

    @Test
    fun aLockedEpisodeWaitsForTheHostsUnlockAndPlaysWhenTheRewardArrives() {
        val drama = drama(3)
        fragment.requestDramaDetailResult(drama)
        settle()
        assertEquals(listOf("drama", "unlock 3"), heard)
        assertEquals(BaseVideoView.STATE_IDLE, playState(playView()))

        // the host's reward ad was watched
        fragment.dramaRewardArrived(drama.getEpisode(3), null)
        settle()
        assertFalse(drama.getEpisode(3).locked)
        assertEquals(3, playView().currentEpisodeNumber)
        assertEquals(BaseVideoView.STATE_PREPARING, playState(playView()))
    }
}
