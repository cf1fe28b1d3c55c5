/*
 * Serves as a two-argument callback that sends a popup button eCPM report for the drama being
 * played, passing two decoded labels and the given detail.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackLambda16(private val dramaActivity: DramaPlayActivity) : BiCallback<String, Boolean, Unit> {
    override fun invoke(detail: String, condition: Boolean) {
        // The same report goes out whether condition is true or false.
        if (condition) {
            val dramaItem = dramaActivity.dramaItem
            val activity = dramaActivity
            // Item, module name, order and keywords are fetched from the activity when the
            // callback runs, and detail is passed unchanged after the two labels.
            DramaEventTracker.reportPopupButtonEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                detail
            )
        } else {
            val dramaItem = dramaActivity.dramaItem
            val activity = dramaActivity
            DramaEventTracker.reportPopupButtonEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                detail
            )
        }
    }
}
