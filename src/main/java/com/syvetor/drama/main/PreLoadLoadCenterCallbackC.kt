/*
 * Callback of the (Boolean, Int) -> Unit form that, when its Boolean is true, asks
 * ACompareLoadCenter to load two pages with distinct position codes for the activity it was built
 * with.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringFogDecoder

class PreLoadLoadCenterCallbackC(
    private val activity: Activity
) : (Boolean, Int) -> Unit {

    /**
     * A false isCompared skips everything; adCount is not read, so exactly two loads follow a true
     * call.
     */
    override fun invoke(isCompared: Boolean, adCount: Int) {
        if (isCompared) {
            StringFogDecoder.decode(byteArrayOf(), byteArrayOf())
            StringFogDecoder.decode(byteArrayOf(), byteArrayOf())
            StringFogDecoder.decode(byteArrayOf(), byteArrayOf())
            StringFogDecoder.decode(byteArrayOf(), byteArrayOf())

            // The two loads are requested in this order, each with a freshly decoded code and the
            // same activity.
            ACompareLoadCenter.getInstance().loadPage(
                posCode = StringFogDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                activity = activity
            )
            ACompareLoadCenter.getInstance().loadPage(
                posCode = StringFogDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                activity = activity
            )
        }
    }
}
