/*
 * Acts as a three-argument callback that reports a popup button eCPM event for the activity's
 * current drama, with two decoded labels followed by detail.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.TriCallback

class RadarRedpackLambda13(private val dramaActivity: DramaPlayActivity) : TriCallback<String?, String, Boolean, Unit> {
    override fun invoke(extra: String?, detail: String, condition: Boolean) {
        // Whichever way condition goes, the same report is sent, with detail in last position.
        if (condition) {
            val dramaItem = dramaActivity.dramaItem
            val activity = dramaActivity
            // The drama item and module fields are taken from the activity at the moment the
            // callback runs, so they reflect its state then.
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
