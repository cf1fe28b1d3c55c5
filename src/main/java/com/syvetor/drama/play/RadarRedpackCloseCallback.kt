/*
 * Reports a drama-leave event and then a quit event, both built from the activity's drama, module
 * name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackCloseCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(type: String?) {
        // Only whether the type is null matters: null skips both reports.
        type?.let {
            DramaEventTracker.reportDramaLeave(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords
            )
            DramaEventTracker.reportQuit(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
