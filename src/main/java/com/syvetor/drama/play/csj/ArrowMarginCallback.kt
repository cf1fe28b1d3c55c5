/*
 * Sets the same top margin on the arrow and top episode views: fragment.dp62 only when p1 is true
 * and p2 equals 2, else fragment.dp16.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.BooleanIntCallback

class ArrowMarginCallback(private val fragment: CSJDramaPlayFragment) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        val topDp = if (p1 && p2 == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.run {
            // Posted to run later on the view's thread; the cast throws unless the view carries
            // FrameLayout.LayoutParams.
            post {
                (layoutParams as FrameLayout.LayoutParams).run {
                    topMargin = topDp
                }
                requestLayout()
            }
        }
        fragment.topDramaEpisode?.run {
            post {
                (layoutParams as FrameLayout.LayoutParams).run {
                    topMargin = topDp
                }
                requestLayout()
            }
        }
    }
}
