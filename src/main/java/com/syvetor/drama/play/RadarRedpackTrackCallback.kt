/*
 * Reports a popup-button ecpm event built from the activity's drama, module name, module order and
 * search keywords, with the given string as the last argument.
 */
package com.syvetor.drama.play

import unnamed.BooleanIntCallback
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackTrackCallback(
    private val activity: DramaPlayActivity
) : BooleanIntCallback<String, Boolean, Unit> {
    override fun invoke(s: String, z: Boolean) {
        // Both branches make the same call, so z only decides which pair of decoded labels goes
        // with s.
        if (z) {
            DramaEventTracker.reportPopupButtonEcpm(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), s
            )
        } else {
            // When z is false, the second pair of labels is sent, still with s last.
            DramaEventTracker.reportPopupButtonEcpm(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), s
            )
        }
    }
}
