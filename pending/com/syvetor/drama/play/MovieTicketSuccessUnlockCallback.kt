/*
 * Handles a click on the unlock dialog. It always logs the click first, then takes one of two
 * branches. It either reports a pop click and asks the presenter for the user's movie tickets, or
 * hands both arrays to the fallback callback given at construction. The branch is chosen by
 * reading a Ref.BooleanRef at call time, so a change made elsewhere after construction is
 * honoured.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BooleanIntCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class MovieTicketSuccessUnlockCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unlockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: BooleanIntCallback<IntArray?, IntArray?, Unit>
) : BooleanIntCallback<IntArray?, IntArray?, Unit> {


    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // The fifth argument depends only on unlockDramaDialogOptimizeGroup, which is fixed when
        // the callback is built.
        DramaEventTracker.trackDialogClick(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            if (unlockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (isWithdrawGuideTest3.element){
            SensorsEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
            // Only dramaSourceType 1 posts DramaPlayEvent(1), and it does so before the ticket
            // request.
            if (dramaActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(
                    DramaPlayEvent(1)
                )
            }
            (dramaActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }else {
            // p1 and p2 pass through unchanged, nulls included.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }

}
