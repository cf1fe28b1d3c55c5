/*
 * Close callback for the over-success dialog. It updates the balance view with the two arrays it
 * receives, then after a one-second delay it navigates to another route and finishes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BooleanIntCallback
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class MovieTicketOverSuccessDialogClose(
        private val dramaActivity: DramaPlayActivity,
        private val movieTicketBalanceBean: MovieTicketBalanceBean
) : BooleanIntCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // p1 and p2 go straight to updateBalance, along with the flAni view and the bean.
        dramaActivity.dramaBalanceView.updateBalance(dramaActivity.flAni, p1, p2, movieTicketBalanceBean)
        // Navigate away once the balance animation has had time to run
        ThreadUtils2.postDelayed({
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
            // finish() comes after navigation() inside the delayed block, so the next screen is
            // started before this activity closes.
            dramaActivity.finish()
        }, 1000)
    }
}
