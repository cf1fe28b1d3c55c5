/*
 * Preloads the badge-text page during pause only for a user code that matches one of seven listed
 * codes. Any other value returns early with no preload.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder

class PreloadOnPauseUserCodeCallback(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (!(UserUtil.isUserCode1005(p1) || UserUtil.isUserCode1102(p1)
                    || UserUtil.isUserCode1103(p1) || UserUtil.isUserCode1107(p1)
                    || UserUtil.isUserCode1106(p1) || UserUtil.isUserCode1108(p1) || UserUtil.isUserCode1104(p1))) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getBadgeText()
        // Unlike the group callback, this calls CPOnSPage.preload rather than preloadPage.
        CPOnSPage.preload(activity,
            StatusTextProvider.getBadgeText()
        )
    }

}
