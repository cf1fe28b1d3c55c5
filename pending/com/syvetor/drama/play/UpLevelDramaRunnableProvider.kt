/*
 * Each invoke returns a new Runnable that shows the activity's up-level dialog. When it runs, it
 * records a dialog-show event, posts DramaPlayEvent(0) and shows the dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

class UpLevelDramaRunnableProvider(private val dramaPlayActivity: DramaPlayActivity): Function0<Runnable> {
    override fun invoke(): Runnable {
        return showUpLevelDialog()
    }

    private fun showUpLevelDialog(): Runnable {
        return Runnable {
            // Checked when the runnable runs rather than in invoke, so a runnable run after the
            // activity is destroyed does nothing.
            if (dramaPlayActivity.isDestroyed) {
                return@Runnable
            }
            DramaEventTracker.trackDialogShow(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            EventBus.getDefault().post(DramaPlayEvent(0))
            dramaPlayActivity.upLevelDramaDialog.show()
        }
    }
}
