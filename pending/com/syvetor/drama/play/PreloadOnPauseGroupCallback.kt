/*
 * Receives a number from the pause flow. When the presenter says the user belongs to any group of
 * it, it preloads the page under the badge text; otherwise it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StatusTextProvider
import unnamed.StringDecoder

class PreloadOnPauseGroupCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (presenter.isUserInAnyGroupOf(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getBadgeText()
            CPOnSPage.preloadPage(activity,
                StatusTextProvider.getBadgeText()
            )
        }
    }

}
