/*
 * Starts the chain that leads to the movie ticket dialog being shown. It asks DataCenter for the
 * user's statistical data and passes everything it holds, plus the dialog, to
 * UserStatisticsCallback, which receives those statistics.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val key: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val callback: BiCallback<IntArray, IntArray, Unit>,
) : (BaseDialog) -> Unit {

    override fun invoke(dialog: BaseDialog) {
        // The dialog is not shown here; it only travels down the chain.
        val dataCenter = DataCenter.instance
        dataCenter.requestUserStatisticalData(
            UserStatisticsCallback(
                movieTicketBalanceBean, key, dialog, activity, episode, callback
            )
        )
    }
}
