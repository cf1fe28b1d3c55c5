/*
 * Handles the result of the 1102 watch-video unlock. On success it resets the persisted user count
 * and hides loading. On failure it waits 300 ms through ThreadUtils2 and then shows a loading
 * message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppPrefs
import unnamed.StringDecoder
import unnamed.ThreadUtils2

internal class WatchVideoUnlock1102ResultCallback(
    private val activity: DramaPlayActivity,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppPrefs.resetUserCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Wait a bit and then show the auto-hiding loading
            ThreadUtils2.postDelayed({ showLoadingAutoHideDelayed(activity) }, 300)
        }
    }

    companion object {
        /**
         * Runs from the delayed post, using the activity captured when the failure came in.
         */
        private fun showLoadingAutoHideDelayed(activity: DramaPlayActivity) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
