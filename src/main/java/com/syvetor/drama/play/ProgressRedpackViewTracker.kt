/*
 * For a non-null red packet, it reports a drama view and then a popup-show event named by a
 * decoded constant. Both reports use the activity's drama item, module name, module order and
 * search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

internal class ProgressRedpackViewTracker(
    private val dramaActivity: DramaPlayActivity,
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(progressRedpack: ProgressRedpackBean?) {
        // A null bean returns before either report is sent.
        progressRedpack ?: return
        DramaEventTracker.reportDramaView(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords
        )
        DramaEventTracker.reportPopupShowName(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
