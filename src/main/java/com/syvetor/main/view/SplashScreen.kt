/*
 * A full-screen view in the primary colour, laid over an activity's content by show and taken off
 * by dismiss. A companion flag records whether a splash is up. The flag is shared by all
 * instances, so dismissing any splash clears it, even while another is still attached.
 */
package com.syvetor.main.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.R

/** The splash shown over the main activity until the first screen is ready. */
class SplashScreen(activity: Activity) : FrameLayout(activity) {
    init {
        id = R.id.splash_screen
        setBackgroundResource(R.color.colorPrimary)
    }

    /**
     * Removes the view only if it has a parent; a second call finds none and just resets the flag.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        showing = false
    }

    companion object {
        /**
         * Lives in the companion, so it holds one value per process, not one per splash.
         */
        private var showing = false

        @JvmStatic
        fun isShowing(): Boolean = showing

        @JvmStatic
        fun show(activity: Activity): SplashScreen {
            val splash = SplashScreen(activity)
            activity.addContentView(splash, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            showing = true
            return splash
        }
    }
}
