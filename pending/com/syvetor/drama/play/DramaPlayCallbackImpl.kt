/*
 * Routes the drama player's callbacks into the activity by toggling the lock-episode image,
 * posting DramaPlayEvent codes on EventBus, and pausing or resuming red-packet scanning. The lock
 * and unlock callbacks keep activity.onVideoStatus at 0 when the lock is shown and at 1 when an
 * episode plays or is unlocked. onVideoStatusCheck reads that value, so those callbacks must run
 * first for it to pick the right branch. Work that needs data (user mode, reward, unlock, status
 * change) is passed to DataCenter with callback objects that carry the activity and the item or
 * index. The companion drives the end-of-drama dialog: it posts code 0, wires the close and open
 * actions, and then shows the dialog.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class DramaPlayCallbackImpl(val dramaActivity: DramaPlayActivity) :
    DramaPlayActivity.DramaPlayCallback {


    companion object {
        @JvmStatic
        fun showDramaOverDialogEntry(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }

        /**
         * Used as the dialog's open action: it navigates through ARouter to a decoded route with
         * one decoded string extra, then finishes the activity after navigation has started.
         */
        private fun openRouteAndFinish(activity: DramaPlayActivity) {
            val url = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            ARouter.getInstance().build(url)
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ).navigation()

            activity.finish()
        }

        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // Posts code 0 before the dialog appears; closing it posts the matching code 1.
            EventBus.getDefault().post(DramaPlayEvent(0))

            // Both runnables are reassigned on every call, replacing any set earlier, and each one
            // captures this activity.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postDialogCloseEvent() }

            activity.dramaOverDramaDialog.openRunnable = Runnable { openRouteAndFinish(activity) }

            activity.dramaOverDramaDialog.show()
        }

        private fun postDialogCloseEvent() {
            EventBus.getDefault().post(
                DramaPlayEvent(1)
            )
        }

    }

    override fun onDramaItemUpdated(item: DramaItem) {

        // The user mode arrives asynchronously; MyCallback receives the updated item and the
        // activity to act on the answer.
        DataCenter.getDataCenter()
            .getUserMode(MyCallback(item, dramaActivity))
    }

    override fun onPlayStarted() {
        dramaActivity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        dramaActivity.onBackPressed()
    }

    /**
     * Only stores the item; later callbacks and trackers read dramaActivity.dramaItem, so this
     * keeps them on the current drama.
     */
    override fun onDramaItemChanged(item: DramaItem) {
       dramaActivity.dramaItem = item
    }


    override fun onLockEpisodeShown(index: Int) {
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // Status 0 marks the lock overlay as shown, which sends onVideoStatusCheck down its first
        // branch.
        dramaActivity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onEpisodeChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
        EventBus.getDefault().post(DramaPlayEvent(1))

        // The safe calls turn a missing cached index or missing statistics into null, and null is
        // not equal to 0. The report is therefore sent only when the cache holds a viewed-episode
        // total of exactly 0.
        if (DataCenter.getDataCenter().getDramaIndexByCache()?.userStatisticalData?.totalViewEpisode == 0) {
            SensorsEventReporter.reportDramaEvent(dramaActivity.dramaItem)
        }
    }

    override fun onPlayPaused() {

        dramaActivity.pauseScanRedPacked()

    }

    override fun onRewardArrived(item: DramaItem.Episode) {

        // Reward handling waits for requestNoExpiry; MyCallback2 receives the activity and the
        // rewarded episode.
        DataCenter.getDataCenter().requestNoExpiry(MyCallback2(dramaActivity, item))

    }

    override fun onEpisodeUnlockedHide(index: Int) {
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
    }

    override fun onUnlockRequested(item: DramaItem.Episode) {
        // Makes the same request as for rewards, but MyCallback3 handles the outcome for an
        // unlock.
        DataCenter.getDataCenter().requestNoExpiry(MyCallback3(dramaActivity, item))
    }

    override fun onVideoStatusCheck() {
        // With status 0 it posts code 1; with status 1 it posts code 0 and asks the presenter for
        // the pause ad, which requires the presenter to be a DramaPlayPresenter. Any other value
        // does nothing.
        when (dramaActivity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(DramaPlayEvent(0))
                (dramaActivity.presenter as DramaPlayPresenter).showAOnPauseAd(dramaActivity)
            }
        }
    }

    override fun onLockEpisodeHidden(index: Int) {
        // Unlike the other hide callbacks, this one leaves onVideoStatus unchanged.
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onRedPacketRefresh() {
        dramaActivity.resumeScanRedPacked()
    }

    override fun onEpisodeUnlockedShown(index: Int) {
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
    }

    override fun onStatusChanged(index: Int) {

        // ViewDrama1Callback receives the version-check answer and chooses between the red packet,
        // an unlock subscription and a direct unlock for this index.
        DataCenter.getDataCenter()
            .isLotteryAndLevelWithdrawVersion(ViewDrama1Callback(dramaActivity, index))

    }

}
