/*
 * Reports a background analytics event whenever the app leaves the foreground, using the drama
 * item, module name, module order and search keywords the wrapped activity currently holds.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class AppStatusListener(
    private val dramaActivity: DramaPlayActivity
) : Utils.OnAppStatusChangedListener {
    /**
     * Returning to the foreground triggers nothing; only leaving it is reported.
     */
    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        
        DramaEventTracker.reportBackgroundEvent(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
