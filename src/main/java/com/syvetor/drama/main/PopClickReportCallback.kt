/*
 * Reports a pop click for the given drama, with two labels from StringDecoder, only when the
 * callback receives true; false does nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

internal class PopClickReportCallback(private val firstDrama: DramaItem) : ((Boolean) -> Unit) {
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            SensorsEventReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
