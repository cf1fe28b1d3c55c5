/*
 * Sets up a dialog with a movie-ticket balance bean and gives it a show listener and a close
 * listener, each holding the same activity and bean, then shows it. Both listeners are set before
 * show(), so they are in place when the dialog opens.
 */
package com.syvetor.drama.play

import unnamed.BaseDialog
import unnamed.MovieTicketBalanceBean

class MovieTicketOverSuccessDialogInit(
        private val movieTicketBalanceBean: MovieTicketBalanceBean,
        private val dramaActivity: DramaPlayActivity
) : Function1<BaseDialog, Unit> {

    override fun invoke(dialogFragment: BaseDialog) {
        dialogFragment.setConfig(movieTicketBalanceBean)
        dialogFragment.setShowListener(
                MovieTicketOverSuccessShowListener(
                        dramaActivity, movieTicketBalanceBean
                )
        )
        dialogFragment.setCloseListener(
                MovieTicketOverSuccessDialogClose(
                        dramaActivity, movieTicketBalanceBean
                )
        )
        dialogFragment.show()
    }
}
