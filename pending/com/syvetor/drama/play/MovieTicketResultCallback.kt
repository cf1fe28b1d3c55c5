/*
 * Handles the boolean result from the movie-ticket dialog. Both outcomes record a dialog click
 * with the drama, module and search details. A true result then sets the activity's flag for going
 * to the withdraw page, and a false result posts DramaPlayEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

class MovieTicketResultCallback(private val dramaPlayActivity: DramaPlayActivity): Function1<Boolean, Unit> {
    override fun invoke(showFragmentResult: Boolean) {
        if (showFragmentResult) {
            DramaEventTracker.trackDialogClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Only set to true here; this callback never clears it.
            dramaPlayActivity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaEventTracker.trackDialogClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Posted only for a false result; the true branch posts no event.
            EventBus.getDefault().post(DramaPlayEvent(1))
        }
    }
}
