package com.syvetor.drama.view

import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNestedScrollViewTest {

    private fun event(action: Int, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 10f, y, 0)
    }

    // A vertical drag above the drama list is taken by the home scroll view; the lift of that drag then goes to the
    // view's own onTouchEvent, not to its intercept. The next drag above the list is taken again.
    @Test
    fun eachVerticalDragAboveTheListIsTaken() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.gz_drama_home_fragment, null))
        shadowOf(Looper.getMainLooper()).idle()
        val scrollView = activity.findViewById<View>(R.id.drama_total_list_ll).parent.parent as HomeNestedScrollView

        repeat(2) {
            scrollView.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
            assertTrue(scrollView.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 60f)))
        }
    }
}
