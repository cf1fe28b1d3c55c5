/*
 * Handles the withdraw action of a movie-ticket dialog. When the shared flag is set, it logs the
 * click, reports a pop click, stores the episode and balance bean on the activity, and notifies
 * the shared web view with event 3. Otherwise it logs the same kind of click and defers to the
 * fallback callback. The two fields written on DramaPlayActivity are the state that ties this call
 * to what the web page later sends back.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.BooleanIntCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class MovieTicketSuccessWithdrawCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val dramaActivity: DramaPlayActivity,
    private val unlockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: BooleanIntCallback<IntArray?, IntArray?, Unit>
) : BooleanIntCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // The flag comes from a Ref and is read now, not copied at construction, so a value set
        // elsewhere after this object was built decides the branch.
        if (isWithdrawGuideTest3.element) {
            DramaEventTracker.trackDialogClick(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                if (unlockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
            // Remember the episode and balance for when the web page reports back
            dramaActivity.isWithdrawGuideTest3CurrentEpisode = episode
            dramaActivity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // The notification is sent only after both fields are set. Any handler that reads them
            // afterwards finds the current episode and bean.
            DramaCommonWebView.Companion.getInstance()
                .notifyEvent(3, 0, dramaActivity.dramaId)
        } else {
            // This branch logs with the same argument shape as the other, so the click is recorded
            // whichever path is taken.
            DramaEventTracker.trackDialogClick(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                if (unlockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The two arrays are forwarded as received.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
