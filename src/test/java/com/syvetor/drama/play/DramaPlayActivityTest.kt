package com.syvetor.drama.play

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DebugFlags
import unnamed.DramaItem
import unnamed.MmkvManager
import unnamed.MovieTicketBalanceBean
import unnamed.ProgressRedpackBean
import unnamed.UserProfile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Test
    fun theUnlockDialogsOpenButtonWatchesTheRewardAdAndThenAsksForTheEpisodesTicket() {
        val app = RuntimeEnvironment.getApplication()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent(app, DramaPlayActivity::class.java))
        // every drama id carries the (hidden, so empty) inner-drama prefix: the player builds the inner fragment by its
        // route, a hidden path, which ARouter's own check refuses; its layout and presenter are already there
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()
        val drama = DramaItem().apply { episodes = (1..6).map { DramaItem.Episode.create(it, it >= 3) } }
        activity.dramaItem = drama
        // what the presenter answers when the data center counts no movie ticket for the user
        activity.presenter.host!!.canNotUserMovieTicket(drama.getEpisode(3))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as UnlockDramaDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.iv_open)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        // the open button asks for the user's statistics, which come with the server's index (a hidden URL here): this
        // is what it hands them to. The stored user record (under the hidden, so empty, key) holds the balance, the user
        // is in no withdraw-guide group, and the reward ad is a debug build's, which closes by itself 2 s after it is
        // asked for (its switch is read under a hidden name; the rest of a debug build stops on hidden values)
        MmkvManager.getInstance().initialize()
        MmkvManager.getInstance().getMmkv("").encode("", """{"balanceInfo":{"balance":1.5}}""")
        UserUtil.setUserCode(0)
        val debug = DebugFlags.isDebug
        DebugFlags.isDebug = true
        CanNotUserMovieTicket1_1(activity, drama.getEpisode(3)).invoke(UserProfile.UserStatistics())
        DebugFlags.isDebug = debug
        var ticketAsked = false
        try {
            repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        } catch (e: NullPointerException) {
            // once the ad is closed, the ticket for the episode is asked for with the user's balance; the request's
            // device info reads a system service under a hidden (empty) name: the flow stops there
            ticketAsked = e.stackTrace.any { it.className == AddMovieTicketBalanceHandler::class.java.name }
        } finally {
            UserUtil.setUserCode(-1)
            MmkvManager.getInstance().getMmkv("").removeValueForKey("")
        }
        assertTrue(ticketAsked)
    }

    @Test
    fun theFullProgressRedPacketsDialogWatchesTheRewardAdAndThenAsksForTheReward() {
        val app = RuntimeEnvironment.getApplication()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent(app, DramaPlayActivity::class.java))
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()
        // the index config's progress red packet for the drama, already full (3 of 3)
        activity.presenter.host!!.applyProgressRedpackBean(ProgressRedpackBean().apply {
            dramaId = 42
            adId = 7
            balance = ProgressRedpackBean.Balance().apply { targetCount = 3; currentCount = 3; amountList = listOf(0.1, 0.2, 0.3) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val redPacket = activity.findViewById<DoubleItRedEnvelopeView>(R.id.red_double_it_red_envelope_view_payouts_large)
        redPacket.findViewById<View>(R.id.iv_full_tip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as DoubleItRedEnvelopeViewDialog
        assertTrue(dialog.isShowing)

        // its watch-video button asks for the red packet's reward ad (a debug build's, as above)
        val debug = DebugFlags.isDebug
        DebugFlags.isDebug = true
        dialog.findViewById<View>(R.id.red_envelope_bottom)!!.performClick()
        DebugFlags.isDebug = debug
        assertFalse(dialog.isShowing)
        var rewardAsked = false
        try {
            repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        } catch (e: NullPointerException) {
            // once the ad is closed, the red packet's reward is asked for; the request stops on the hidden service name
            rewardAsked = e.stackTrace.any { it.methodName == "requestUnlockInfo" }
        }
        assertTrue(rewardAsked)
    }

    @Test
    fun aRedPacketSweepCancelledMidwayDoesNotRunItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cirque = DoubleItRedEnvelopeCirqueView(activity)
        var ended = false
        cirque.playSweep(3, 2, {}, { ended = true })
        cirque.cancelAnimation() // as the red packet's release() does when the player closes
        assertFalse(ended)
    }

    @Test
    fun theTicketDialogWithABalanceHandsOnThePlaceOfTheTicketItShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
        MmkvManager.getInstance().initialize()
        MmkvManager.getInstance().getMmkv("").encode("", """{"balanceInfo":{"balance":1.5}}""")
        val dialog = SuccessMovieTicketDramaDialog2(activity)
        dialog.config = MovieTicketBalanceBean().apply { balanceAddAmount = 0.3 } // a balance was added: its group shows
        var ticketPlace: IntArray? = null
        dialog.showListener = { _, ticket -> ticketPlace = ticket }
        var place = IntArray(2)
        try {
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = dialog.findViewById<View>(R.id.iv_move_tickect)!! // the second ticket image is hidden then
            shown.getLocationInWindow(place)
            place += intArrayOf(shown.width, shown.height)
            dialog.findViewById<View>(R.id.iv_close)!!.performClick()
        } finally {
            MmkvManager.getInstance().getMmkv("").removeValueForKey("")
        }
        assertEquals(place.toList(), ticketPlace?.toList())
    }
}
