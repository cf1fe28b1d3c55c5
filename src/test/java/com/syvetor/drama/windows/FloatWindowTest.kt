package com.syvetor.drama.windows

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.web.DramaCommonWebView
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class FloatWindowTest {

    private fun setUserMode(mode: String?) {
        // the user mode the server's index config gives (its request fails under the hidden URLs)
        DataCenter::class.java.getDeclaredField("dataKey").apply { isAccessible = true }.set(DataCenter.getInstance(), mode)
    }

    @After
    fun noMode() {
        DramaCommonWebView.getInstance().hide()
        setUserMode(null)
    }

    private fun windowsOn(activity: MainActivity) =
            activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
                (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DramaOverallWebView>()
            }

    // The main page shows the float window (a web page over it) in float-window mode; a tap outside the areas the page
    // reports goes through to the main page, and the page's destroy takes the window off.
    @Test
    fun theMainPageShowsTheFloatWindowWhichLetsTapsThrough() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DramaMainFragment>().single()
        setUserMode(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        page.showFloatWindow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val window = windowsOn(activity).single()

        val now = SystemClock.uptimeMillis()
        assertFalse(window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))

        page.showFloatWindow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, windowsOn(activity).size)

        controller.pause().stop().destroy()
        assertTrue(windowsOn(activity).isEmpty())
    }
}
