/*
 * Acts on the Boolean outcome it receives. When it is true, it sets up and shows the activity's
 * drama-over dialog. When it is false and tickets remain, it marks the balance bean and opens the
 * success dialog through MovieTicketOverSuccessDialogInit.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketOverSuccessListener(
        private val dramaActivity: DramaPlayActivity,
        private val movieTicketBalanceBean: MovieTicketBalanceBean
) : Function1<Boolean, Unit> {

    override fun invoke(unlockSuccess: Boolean) {
        if (unlockSuccess) {
            // Both runnables are set before show(). Closing posts DramaPlayEvent(1), and opening
            // navigates to a route and then finishes the activity.
            dramaActivity.dramaOverDramaDialog.setCloseRunnable {
                EventBus.getDefault().post(
                        DramaPlayEvent(1)
                )
            }
            dramaActivity.dramaOverDramaDialog.setOpenRunnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                dramaActivity.finish()
            }
            dramaActivity.dramaOverDramaDialog.show()
            return
        }

        // A ticketCount of exactly 0 ends here. Any other count, negative included, goes on to the
        // dialog.
        if (movieTicketBalanceBean.ticketCount == 0)
            return

        // The flag is set on the shared bean before the dialog is built, so the bean handed to the
        // dialog already carries it.
        movieTicketBalanceBean.isOverSuccess = true

        // The first parameter keeps its default value
        dramaActivity.successMovieTicketDramaDialog {
                MovieTicketOverSuccessDialogInit(movieTicketBalanceBean, dramaActivity).invoke(it)
        }
    }
}
