/*
 * Reports a popup button click with the activity's drama item, module details and search keywords,
 * using the received title as the last argument. A null title reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

internal class ProgressRedpackTitleCallback(
    private val dramaActivity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        if(title != null) {
            DramaEventTracker.reportPopupButtonClick(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                title
            )
        }
    }
}
