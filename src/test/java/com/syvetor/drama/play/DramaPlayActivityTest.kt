package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.datacenter.DataCenter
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
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Test
    fun theAnswerNoMovieTicketForALockedEpisodeOpensTheUnlockDialog() {
        val app = RuntimeEnvironment.getApplication()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent(app, DramaPlayActivity::class.java))
        // every drama id carries the (hidden, so empty) inner-drama prefix: the player builds the inner fragment by its
        // route, a hidden path, which ARouter's own check refuses; its layout and presenter are already there
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()
        assertSame(activity, activity.presenter.host)

        // what the presenter answers when the data center counts no movie ticket for the user
        activity.presenter.host!!.canNotUserMovieTicket(DramaItem.Episode.create(3, true))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UnlockDramaDialog && dialog.isShowing)
    }
}
