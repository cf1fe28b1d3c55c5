/*
 * Reports a popup button click that carries the given URL along with the activity's drama, module
 * and search-keyword context.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackActionCallback(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        // A null URL reports nothing.
        url?.let {
            DramaEventTracker.reportPopupButtonClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
    }
}
