/*
 * Reports a popup button click built from the activity's drama, module name, module order and
 * search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackPopupReportCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        // Unlike RadarRedpackActionCallback, this reports even when the argument is null.
        DramaEventTracker.reportPopupButtonClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
