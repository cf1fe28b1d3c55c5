/*
 * Checks that the tip view's dash animation starts again after the view leaves the window and is
 * attached once more. After the first layout, the view's private animator is read by reflection
 * and a listener counts its starts from then on, and removing and re-adding the view must give one
 * new start.
 */
package com.syvetor.drama.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KSNewUserTipAnimatorViewTest {

    // The dash starts once the view is laid out; taken off the window and put back (as a list recycles it), it starts again.
    @Test
    fun theDashStartsAgainWhenTheViewComesBackToTheWindow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val view = KSNewUserTipAnimatorView(activity)
        container.addView(view, ViewGroup.LayoutParams(300, 200))
        shadowOf(Looper.getMainLooper()).idle()
        val animator = KSNewUserTipAnimatorView::class.java.getDeclaredField("animator")
            .apply { isAccessible = true }.get(view) as ValueAnimator
        // Counting begins only after the first layout has been idled, so one start here stands for
        // the restart on reattach.
        var starts = 0
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { starts++ }
        })

        container.removeView(view)
        container.addView(view, ViewGroup.LayoutParams(300, 200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, starts)
    }
}
