/*
 * Sets up and shows the movie-ticket success dialog once it is known whether a fragment is
 * showing. The withdrawGuideTest code sets the guide flags on the balance bean and fills three
 * shared boolean boxes. The bean goes to the dialog, and a show listener and an action listener
 * receive those same boxes and one shared runnable. It then posts DramaPlayEvent(0), tracks the
 * dialog show and shows the dialog. Last, it requests the operate mode with a callback that holds
 * the same boxes.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialog
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketDialogShowCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val withdrawGuideTest: Int, private val successMovieTicketDramaDialog: BaseDialog, private val dramaPlayActivity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(showFragment: Boolean) {
        // The new-user guide starts on only when the stored status is 2; the branches below may
        // turn it off again.
        movieTicketBalanceBean.showNewUserGuide = UserUtil.getNewUserGuideStatus() == 2
        // Flags shared with the dialog listeners and the operate-mode callback
        val withdrawGuideCase1 = Ref.BooleanRef()
        val withdrawGuideHotSpareDialogShow = Ref.BooleanRef()
        val withDrawGuide = Ref.BooleanRef()

        if (showFragment) {
            // These checks run only when showFragment is true, so with showFragment false none of
            // case 1, hot-spare or their bean changes happen.
            if (UserUtil.isUserCode1(withdrawGuideTest) || UserUtil.isUserCode2(withdrawGuideTest) ||
                UserUtil.isUserCode3(withdrawGuideTest) ) {
                withdrawGuideCase1.element = true
            }
            // isUserCode2 also swaps the new-user guide for the withdraw guide, overriding the
            // status read above.
            if (UserUtil.isUserCode2(withdrawGuideTest) ) {
                withdrawGuideHotSpareDialogShow.element = true
                movieTicketBalanceBean.showNewUserGuide = false
                movieTicketBalanceBean.showWithdrawGuide = true
            }
        }
        // Runs whatever showFragment is; any match forces the withdraw guide on and the new-user
        // guide off, even if the branch above already did.
        if (UserUtil.isUserCode4(withdrawGuideTest) ||  UserUtil.isUserCode9(withdrawGuideTest)
            || UserUtil.isUserCode13(withdrawGuideTest)
            || UserUtil.isWithdrawGuideGroup(withdrawGuideTest) || UserUtil.isUserCode12(withdrawGuideTest)
            || UserUtil.isUserCode10(withdrawGuideTest)
            || UserUtil.isUserCode14(withdrawGuideTest)
            || UserUtil.isUserCode15(withdrawGuideTest)
        ) {
            withDrawGuide.element = true
            movieTicketBalanceBean.showNewUserGuide = false
            movieTicketBalanceBean.showWithdrawGuide = true
        }
        // Called after every flag change, so the dialog is configured with the final guide
        // settings.
        successMovieTicketDramaDialog.setConfig(movieTicketBalanceBean)
        // The show listener and the action listener both get this one runnable instance.
        val successMovieTicketDramaDialogRunnable = MovieTicketDramaRunnable(
            dramaPlayActivity,
            movieTicketBalanceBean
        )
        successMovieTicketDramaDialog.setShowListener(
            MovieTicketDialogShowListener(
                dramaPlayActivity,
                withdrawGuideHotSpareDialogShow, withDrawGuide, withdrawGuideCase1,
                successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.setActionListener(
            MovieTicketDialogActionListener(
                dramaPlayActivity,
                withdrawGuideHotSpareDialogShow, withDrawGuide, withdrawGuideCase1,
                successMovieTicketDramaDialogRunnable
            )
        )
        EventBus.getDefault().post(DramaPlayEvent(0))
        DramaEventTracker.trackDialogShow(
            dramaPlayActivity.dramaItem,
            dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder,
            dramaPlayActivity.searchKeywords, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // Shown before the operate-mode request below is made.
        successMovieTicketDramaDialog.show()

        // The callback gets the same Ref boxes as both listeners, so a flag written by any of them
        // is seen by the others.
        OperateModeUtil.getInstance()
            .getOperateMode(
                OperateModeCallback(
                    dramaPlayActivity,
                    movieTicketBalanceBean,
                    withdrawGuideHotSpareDialogShow,
                    withDrawGuide,
                    withdrawGuideCase1
                )
            )
    }
}
