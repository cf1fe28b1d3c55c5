/*
 * Reports a quit event with the activity's current drama, module name, module order and search
 * keywords, plus a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackAbandonCallback(
    private val activity: DramaPlayActivity
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.reportQuit(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
