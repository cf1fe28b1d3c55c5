package com.syvetor.drama.review

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class CSJVideoFragmentTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // The video tab asks the content-SDK provider for its draw-video page and puts the page it hands back on screen.
    @Test
    fun theVideoTabShowsTheDrawPageItsProviderHandsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CSJVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.childFragmentManager.findFragmentById(R.id.container) != null }

        val page = fragment.childFragmentManager.findFragmentById(R.id.container)
        assertNotNull(page)
        assertTrue(page!!.isResumed)
    }
}
