package com.syvetor.drama.guide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaHolderEvent
import unnamed.MmkvManager
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class GuideViewFragmentTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    private fun tapUp(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    // The highlighted card is not laid out: the guide shows no light over it (its Lottie asset name is a hidden
    // string, which Lottie's default failure listener would throw on) and a tap anywhere is a tap on the mask.
    @Test
    fun aTapOnTheMaskAnswersNoAndClosesTheGuideForGood() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = View(activity)
        val answers = mutableListOf<Boolean>()
        val fragment = GuideViewFragment.newInstance { answers.add(it) }
        fragment.setDramaHolderBUIDone(DramaHolderEvent(card, 8))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val guide = fragment.requireView().findViewById<GuideView>(R.id.guide_view)
        assertEquals(View.VISIBLE, guide.visibility)

        tapUp(guide, 250f, 400f)
        assertEquals(listOf(false), answers)
        assertFalse(fragment.isAdded)
        assertTrue(UserUtil.isNewUserGuideShown())
    }
}
