package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import org.junit.Assert.assertSame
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Test
    fun aLockedEpisodeShowsTheLoadingWhileThePresenterAsksForTheUnlockState() {
        val controller = Robolectric.buildActivity(
            DramaPlayActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity::class.java)
        )
        // every drama id carries the (hidden, so empty) inner-drama prefix: the player builds the inner fragment by its
        // route, a hidden path, which ARouter's own check refuses; layout and presenter are already there
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()

        activity.checkUseMovieTicket(DramaItem.Episode.create(3, true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingV2Dialog && loading.isShowing)
        assertSame(activity, activity.presenter.host?.activity)
    }
}
