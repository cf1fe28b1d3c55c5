/*
 * Reports a popup button click for the activity's current drama, passing its module name, order
 * and search keywords, followed by two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ProgressRedpackLambda8(private val dramaActivity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        doInvoke()
    }

    /**
     * The invoke override only delegates here, and the activity fields are read fresh every time
     * it runs.
     */
    fun doInvoke() {
        val dramaItem = dramaActivity.dramaItem
        val activity = dramaActivity
        DramaEventTracker.reportPopupButtonClick(
            dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
