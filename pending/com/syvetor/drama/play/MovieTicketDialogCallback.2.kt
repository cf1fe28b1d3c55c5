/*
 * Wraps a dialog callback: when invoked with a dialog, it passes that dialog, the balance bean and
 * the activity to UserUtil's new-user red pocket check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val dramaPlayActivity: DramaPlayActivity): Function1<BaseDialog, Unit> {
    override fun invoke(dialog: BaseDialog) {
        UserUtil.needShowNewUserRedPocket(
            NewUserRedPocketCallback(
                movieTicketBalanceBean, dialog,
                dramaPlayActivity
            )
        )
    }
}
