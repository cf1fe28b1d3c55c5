/*
 * When the use-movie-ticket panel's animation ends, this listener detaches itself, cancels the
 * animation, and schedules the panel to slide down by its own height over 300 ms after two
 * seconds. It also resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketAnimationListener(
    private val dramaActivity: DramaPlayActivity
) : AnimatorListenerAdapter() {

    companion object {
        /**
         * translationY is relative to the layout position, so a 120-pixel panel ends 120 pixels
         * below it.
         */
        private fun hideUseMovieTicket(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate()
                .translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }
    }
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // animate() returns the same animator for the view, so detaching first stops the later
        // hide animation from calling this listener again.
        dramaActivity.flUseMovieTicket.animate().setListener(null)
        dramaActivity.flUseMovieTicket.animate().cancel()
        // The handler is null while the view is detached; no hide is scheduled then, but scanning
        // still resumes.
        if (dramaActivity.flUseMovieTicket.handler != null) {
            // Removing the earlier runnable leaves only one pending hide and restarts the 2000 ms
            // wait.
            dramaActivity.flUseMovieTicketHideRunnable?.let {
                dramaActivity.flUseMovieTicket.handler!!.removeCallbacks(it)
            }
            dramaActivity.flUseMovieTicketHideRunnable = Runnable { hideUseMovieTicket(dramaActivity) }
            dramaActivity.flUseMovieTicket.handler!!.postDelayed(dramaActivity.flUseMovieTicketHideRunnable!!, 2000)
        }
        dramaActivity.resumeScanRedPacked()

    }
}
