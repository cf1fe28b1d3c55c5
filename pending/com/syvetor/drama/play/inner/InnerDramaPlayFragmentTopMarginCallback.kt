/*
 * Sets the top margin of the arrow and the top episode view to dp62 only when p1 is true and p2
 * equals 2, otherwise to dp16.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import unnamed.TwoArgCallback

class InnerDramaPlayFragmentTopMarginCallback(
    private val fragment: InnerDramaPlayFragment
): TwoArgCallback<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Throws if either argument is null or of another type.
        invoke(p1 as Boolean, (p2 as Number).toInt())
    }

    operator fun invoke(p1: Boolean, p2: Int) {
        val topMargin = if (p1 && p2 == 2) fragment.dp62 else fragment.dp16
        fragment.ivArrow?.run {
            // The cast throws unless the view's params are FrameLayout params.
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin =
                    topMargin
                this.requestLayout()
            }
        }
        fragment.topDramaEpisode?.run {
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin =
                    topMargin
                this.requestLayout()
            }
        }
    }
}
