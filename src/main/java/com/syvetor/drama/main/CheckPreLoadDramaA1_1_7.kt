/*
 * Callback for UserUtil.isNewUser: a true answer loads one page through ACompareLoadCenter for the
 * held activity, and a false answer does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class CheckPreLoadDramaA1_1_7(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isSnail: Boolean) {
        if (isSnail) {
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadPage(StringDecoder.joinText(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
