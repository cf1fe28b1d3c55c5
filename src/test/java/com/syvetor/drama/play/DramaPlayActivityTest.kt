package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.syvetor.drama.datacenter.DataCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.main.MainActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DramaItem
import unnamed.UserProfile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Test
    fun aLockedEpisodeWithoutMovieTicketsOpensTheUnlockDialog() {
        val app = RuntimeEnvironment.getApplication()
        // the app was started (its user is there) and the drama index was loaded a moment ago
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        DataCenter.instance.lastLoadTime = SystemClock.elapsedRealtime()
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent(app, DramaPlayActivity::class.java))
        // every drama id carries the (hidden, so empty) inner-drama prefix: the player builds the inner fragment by its
        // route, a hidden path, which ARouter's own check refuses; layout and presenter are already there
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()

        activity.checkUseMovieTicket(DramaItem.Episode.create(3, true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UnlockDramaDialog && dialog.isShowing)
    }
}
