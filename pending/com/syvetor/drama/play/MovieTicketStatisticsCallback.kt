/*
 * Configures and shows the movie ticket dialog once the user's statistics and an outer withdraw
 * flag are known. It decides whether the withdraw guide applies and whether the test group and
 * source tag select the balance view. It then attaches show and close listeners sharing the guide
 * flag, posts DramaPlayEvent(0), records the show and shows the dialog. Afterwards it updates the
 * balance view and reports an event by that decision, then requests the success ad list.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialog
import unnamed.BiCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketStatisticsCallback(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val key: String,
    private val dialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val callback: BiCallback<IntArray, IntArray, Unit>,
) : (Boolean) -> Unit {
    override fun invoke(outerWithdrawFlag: Boolean) {
        // Shared with the show and close listeners of the dialog
        val withdrawGuide = Ref.BooleanRef()
        // All three must hold: at most one ticket added so far (0 or 1 passes, 2 fails), a true
        // outer flag, and user code 3 for the guide test value. Setting showWithdrawGuide here,
        // before setConfig, lets the dialog config carry it.
        if (userStatisticalData.totalAddTicketTimes <= 1 && outerWithdrawFlag && UserUtil.instance.isUserCode3(
                withdrawGuideTest
            )
        ) {
            withdrawGuide.element = true
            movieTicketBalanceBean.showWithdrawGuide = true
        }

        // Whether the current test group and the ticket source select the balance view
        val matchedGroup: Boolean
        // hasKey is checked before containsMarker, so a key matching both takes the first branch;
        // each branch also needs sourceTag to equal a decoded label, so a different tag gives
        // false in any group.
        if (DataCenter.instance.hasKey(key)) {
            val testGroup = DataCenter.instance.withdrawTestGroup()
            val userUtil = UserUtil.instance
            matchedGroup = (userUtil.isUserCode1(testGroup) || userUtil.isUserCode2(testGroup)
                    || userUtil.isUserCode4(testGroup) || userUtil.isUserCode5(testGroup)
                    || userUtil.isUserCode6(testGroup))
                    && movieTicketBalanceBean.sourceTag == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DataCenter.instance.containsMarker(key)) {
            val testGroup = DataCenter.instance.withdrawTestGroup()
            matchedGroup = UserUtil.instance.isUserCode7(testGroup)
                    && movieTicketBalanceBean.sourceTag == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val testGroup = DataCenter.instance.withdrawTestGroup()
            val userUtil = UserUtil.instance
            matchedGroup = (userUtil.isUserCode8(testGroup) || userUtil.isUserCode9(testGroup))
                    && movieTicketBalanceBean.sourceTag == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        dialog.setConfig(movieTicketBalanceBean)
        val groupTestManager = UserGroupTestManager.instance
        // Read once so both listeners and the show tracking label use the same fallback answer.
        val fallback = groupTestManager.is8FallbackTestGroup()
        dialog.setShowListener(
            MovieTicketDialogShowCallback(activity, fallback, withdrawGuide, episode, movieTicketBalanceBean, callback)
        )
        // Both listeners are set before show() so they are in place when the dialog opens.
        dialog.setCloseListener(
            MovieTicketDialogCloseCallback(withdrawGuide, activity, fallback, episode, movieTicketBalanceBean, callback)
        )
        EventBus.getDefault().post(DramaPlayEvent(0))
        DramaEventTracker.trackDialogShow(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            if (fallback) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        dialog.show()
        // The guide takes precedence: when it and matchedGroup both hold, only this branch runs.
        // Exactly one event is reported per call, and flAni goes to the balance view only here or
        // when the inner tag check passes.
        if (withdrawGuide.element) {
            activity.dramaBalanceView.updateBalance(activity.flAni, null, null, movieTicketBalanceBean)
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (matchedGroup) {
            if (movieTicketBalanceBean.sourceTag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.updateBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else {
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        // Requested after show() on every path, whichever branch ran above.
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.requestSuccessAdList()
    }

}
