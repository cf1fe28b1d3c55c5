package com.syvetor.drama.play.csj

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.UserProfile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CSJDramaPlayFragmentTest {

    // the play page of the drama, open in an activity; the index config was just synced, so the play mode is read
    // without a new index request (whatever user an earlier test left)
    private fun openPlayPage(dramaId: String): CSJDramaPlayFragment {
        MmkvManager.getInstance().initialize()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        DataCenter.instance.lastLoadTime = SystemClock.elapsedRealtime()
        val fragment = CSJDramaPlayFragment().apply { arguments = Bundle().apply { putString(DramaPlayActivity.DRAMA_ID, dramaId) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aCsjDramaBringsUpTheContentSdkDetailPageInThePlayer() {
        val fragment = openPlayPage("7")
        assertEquals("7", fragment.dramaId) // the id it asks the data center for, from its arguments

        // the data center's answer for a CSJ drama with 10 episodes, as the presenter hands it on
        val drama = DramaItem().apply {
            dpDrama = DramaInfo().apply {
                dramaId = "7"
                title = "A drama"
                type = "romance"
                totalEpisodes = 10
                csjDramaInfo = DJXDrama().apply { id = 7; total = 10; index = 1 }
            }
        }
        fragment.requestDramaDetailResult(drama)
        assertEquals("A drama", fragment.requireView().findViewById<TextView>(R.id.drama_title).text.toString())

        // the presenter asks for the unlock-episode config (the server has no answer here): it arrives
        UnlockEpisodeCallback(fragment.requireActivity(), drama, fragment.presenter, 0).invoke(3)
        shadowOf(Looper.getMainLooper()).idle()

        val detailPage = fragment.gzDPWidget!!.fragment
        assertSame(detailPage, fragment.childFragmentManager.findFragmentById(R.id.fl_container))
        assertEquals(1, fragment.gzDPWidget!!.currentDramaIndex)
    }

    @Test
    fun aPauseKeepsTheSeekPositionAndLeavesThePausedTimeOutOfTheWatchedPosition() {
        val fragment = openPlayPage("8")
        val drama = DramaItem().apply {
            dpDrama = DramaInfo().apply { dramaId = "8"; title = "A drama"; type = "romance"; totalEpisodes = 10; currentEpisode = 2 }
        }
        val player = fragment.requestDramaDetailOnIGZDPDramaListener(drama)
        val looper = shadowOf(Looper.getMainLooper())
        try {
            player.onVideoPlay(null)
        } catch (e: NullPointerException) {
            // its drama event builds device info from a system service under a hidden name (""): none here
        }
        player.onVideoSeek(2, 60_000) // the user drags episode 2 to 1:00
        looper.idleFor(Duration.ofSeconds(10))
        player.onVideoPause(null)
        looper.idleFor(Duration.ofSeconds(100))
        player.onVideoResume(null)
        // the position play goes on from (what the progress reward and the saved position count from): 1:10
        assertEquals(70_000L, fragment.cumulativeViewsMiss)
    }
}
