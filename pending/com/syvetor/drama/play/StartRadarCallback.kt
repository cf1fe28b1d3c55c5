/*
 * Fills the big view dialog once the radar step yields award ids. It stores the added amount and
 * the ids, and wraps the supplied onGo and onClose in StartRadarGoAction and
 * StartRadarCloseAction, which also receive the cache, active flag, close function and amount. It
 * then reports success to any onFanliSuccessCallback, pauses and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaCache

class StartRadarCallback(
    private  val this_StartRadarCallback: RadarRedPacketsView,
    private  val addBalance: String,
    private  val validCache: ValidCache,
    private  val active: Boolean,
    private  val showRadarRedPacketsDialogCloseFun: () -> Unit
) : DramaCache<IntArray, () -> Unit, () -> Unit, Unit> {
    
    override fun invoke(
        awardIds: IntArray,
        onClose: () -> Unit,
        onGo: () -> Unit,
    ) {
        RadarRedPacketsView.getBigViewDialogOf(this_StartRadarCallback)
            .setAddBalance(addBalance)
        RadarRedPacketsView.getBigViewDialogOf(this_StartRadarCallback)
            .setGoRunnable(
                StartRadarGoAction(
                    onGo,
                    this_StartRadarCallback,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance
                )
            )
        RadarRedPacketsView.getBigViewDialogOf(this_StartRadarCallback)
            .setCloseRunnable(
                StartRadarCloseAction(
                    onClose,
                    this_StartRadarCallback,
                    showRadarRedPacketsDialogCloseFun,
                    addBalance,
                    validCache,
                    active
                )
            )
        RadarRedPacketsView.getBigViewDialogOf(this_StartRadarCallback).setAwardIds(awardIds)
        // The cache id becomes a string by concatenation, so a cacheId of 42 is reported as "42".
        this_StartRadarCallback.getOnFanliSuccessCallback()?.invoke(
            addBalance,
            "" + validCache.cacheId,
            active
        )
        RadarRedPacketsView.requestPause(this_StartRadarCallback)
        // Pausing and showing come after all setters, so the dialog opens with its runnables and
        // ids in place.
        RadarRedPacketsView.getBigViewDialogOf(this_StartRadarCallback).show()
    }
}
