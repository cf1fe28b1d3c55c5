/*
 * Handles the boolean result of a watch-video unlock. On success it resets the persisted user
 * count and hides loading; on failure it shows a loading message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppPrefs
import unnamed.StringDecoder

internal class WatchVideoResultCallback(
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
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
