/*
 * Handles the lifecycle events of the ad shown to unlock an episode. When the ad cannot be shown,
 * the listener only hides loading. When the ad closes, it reads the price and source from the ad
 * info and increments the persisted user count. It then shows loading and asks the presenter to
 * add a movie ticket for the episode, choosing between two presenter methods by the new-user red
 * pocket value. When the ad fails, it counts the attempt and shows loading. One second later it
 * retries through the standard ticket path, marked with the error source.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefs
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * addBalanceHalf is used only on the V2 ticket path, where it is sent as the price.
 */
internal class UnlockAdListener(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addBalanceHalf: String,
) : CPOnSPage.DramaListenerAdapter() {

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        val activity = activity
        val episode = episode
        val addBalanceHalf = addBalanceHalf
        // If there is no drama item or no ad controller, the method returns before counting or
        // showing loading, so nothing is granted.
        val dramaItem = activity.dramaItem ?: return
        val adController = dramaController ?: return
        val money = adController.getAdInfo().getPrice()
        // A null source type falls back to 1, so an ad without a reported source is sent as
        // adSource = 1.
        val adSource = adController.getAdInfo().getAdSourceType()?.type ?: 1
        // the texts below are built but not printed
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSource + ""
        AppPrefs.incrementUserCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val countText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.getUserCount()

        // 显示遮罩
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Any of the four UserUtil checks routes to addMovieTicketV2 with a price; every other
        // value uses addMovieTicketStandard, which takes no price.
        val userCode = DataCenter.getInstance().getNewUserRedPocketValue()
        if (UserUtil.isUserCode1103(userCode) || UserUtil.isUserCode1107(userCode) ||
            UserUtil.isUserCode1106(userCode) || UserUtil.isUserCode1108(userCode)
        ) {
            // The episode argument is the drama item's current episode, while index comes from the
            // episode this listener was built with.
            activity.presenter.addMovieTicketV2(
                item = dramaItem,
                episode = dramaItem.currentEpisode,
                index = episode.index,
                price = addBalanceHalf,
                money = money.toString(),
                adSource = adSource,
                onAdClosed = onAdClosedV2(activity)
            )
        } else {
            activity.presenter.addMovieTicketStandard(
                item = dramaItem,
                episode = dramaItem.currentEpisode,
                index = episode.index,
                money = money.toString(),
                adSource = adSource,
                onAdClosed = onAdClosedStandard(activity)
            )
        }
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        activity.hideLoading()
        AppPrefs.incrementUserCount()
        // the text below is built but not printed
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val countText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.getUserCount()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The retry is delayed by 1000 ms, so loading stays visible until the standard ticket
        // request starts.
        ThreadUtils2.postDelayed({ retryUnlockAfterAdError(activity, episode) }, 1000)
    }

    companion object {
        /**
         * The retry ignores the red pocket value and always uses the standard path with empty
         * money; it does nothing if the drama item is gone by the time it runs.
         */
        private fun retryUnlockAfterAdError(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            val dramaItem = activity.dramaItem ?: return
            activity.presenter.addMovieTicketStandard(
                item = dramaItem,
                episode = dramaItem.currentEpisode,
                index = episode.index,
                money = "",
                adSource = AInfoAdSourceType.ERROR.type,
                onAdClosed = onAdFailedCallback()
            )
        }
    }
}
