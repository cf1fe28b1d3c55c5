/*
 * Reports a floating red packet event with the activity's drama item, module name, module order,
 * search keywords and two decoded constant strings.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

internal class ProgressRedpackCloseTracker(
    private val dramaActivity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    /**
     * The passed bean plays no part, so a null value reports identically.
     */
    override fun invoke(progressRedpack: ProgressRedpackBean?) {
        DramaEventTracker.reportFloatingRedpacket(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
