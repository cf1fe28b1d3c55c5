/*
 * Shows a content page from the Ks service inside a child container and tracks playback to drive
 * episode unlocks and watch-progress events. lazyFetchData builds the page with page, video and
 * interaction listeners. Their callbacks go through refreshDramaItem, which fetches the drama item
 * once and afterwards only swaps in the current content. Each play start schedules a delayed
 * progress task, pause shrinks its remaining delay and resume posts it again. A reward callback
 * held during an unlock request is later completed by dramaRewardArrived or failed by
 * dramaRewardArrivedFail.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DramaContent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayContract
import unnamed.DramaPlayEvent
import unnamed.KsDramaPlayPresenter
import unnamed.MovieTicketBalanceBean
import unnamed.ThreadUtils2

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPlayPresenter>(), DramaPlayContract {

    /**
     * Holder returned by loadContentPage; its fragment is the one placed into fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.PageHolder? = null

    var sessionId = ""
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Null until the first detail request made by refreshDramaItem returns.
     */
    internal var dramaItem: DramaItem? = null

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""
    /**
     * Callback held from showAdIfNeeded while an unlock is pending; dramaRewardArrived clears it
     * once handled.
     */
    internal var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    /**
     * Milliseconds left until the progress event; each pause subtracts the time played since the
     * last start or resume.
     */
    internal var currentViewFinishEpisode : Long? = null
    /**
     * Task that sends the progress event (type 2); it is removed on a new play start, on pause and
     * in onDestroyView.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    private var startPlayTime = 0L // 开始播放剧的时间
    private var endPlayTime = 0L // 结束播放剧的时间
    /**
     * Set on play start so that onVideoPlayResume reports the continue-entrance start at most
     * once.
     */
    internal var callContinueEntrance = false

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): KsDramaPlayPresenter {
        return KsDramaPlayPresenter()
    }

    /**
     * Nothing is loaded when DataCenter has no current listener value, and the container stays
     * empty.
     */
    override fun lazyFetchData() {
        val currentDramaItem = DataCenter.getInstance().listener
        currentDramaItem?.let {
            val instance = ComponentManager.getInstance().getKsService()
            loadTubeContentPage = instance.loadContentPage(it, object : GZKsContentPage.PageListener {
                override fun onPageEnter(contentItem: DramaContent?) {
                    // Page entry only makes sure dramaItem exists and holds this content; the
                    // follow-up block is empty.
                    refreshDramaItem(contentItem) {
                    }
                }

                override fun onPageResume(contentItem: DramaContent?) {

                }

                override fun onPagePause(contentItem: DramaContent?) {
                }

                override fun onPageLeave(contentItem: DramaContent?) {
                }

            }, object : GZKsContentPage.VideoListener {
                override fun onVideoPlayStart(contentItem: DramaContent?) {
                    refreshDramaItem(contentItem){
                        dramaItem?.cursor?.let {
                            DramaEventTracker.reportDramaPlayStart(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                        DramaNotificationManagement.getInstance().registerNotificationListener()
                        //判断有达到达到了激励进度了
                        viewDramaFinishRunnable?.apply { ThreadUtils2.removeCallbacks(this) }
                        startPlayTime = SystemClock.elapsedRealtime()
                        callContinueEntrance = true

                        dramaItem?.dramaKey = continueEntrance
                        dramaItem?.let { drama ->
                            drama.ksDrama?.let { ksDrama ->
                                ksDrama.detail?.let { detail ->
                                    dramaPlayCallBack?.onEpisodeChanged(detail.episodeNo)
                                    //集数变化时才重新请求激励
                                    if(drama.cursor != detail.episodeNo){
                                        // The unlock event (type 1) is sent only when the cursor
                                        // differs from the playing episode, so a replay of the
                                        // same episode does not resend it. The second lambda
                                        // passes the episode number to onStatusChanged.
                                        DataCenter.getInstance().dramaEvent(dramaItem!!, detail.dramaId.toString(), detail.episodeNo, 1, detail.title, "", 2, {
                                        }, {
                                            dramaPlayCallBack?.onStatusChanged(ksDrama.detail.episodeNo)
                                        })
                                    }

                                    // The cursor is updated after the comparison, so the next play
                                    // start compares against this episode.
                                    drama.cursor = detail.episodeNo
                                    DramaEventTracker.reportDramaView(dramaItem, moduleName, moduleOrder, searchKeywords)

                                    //按观看比例算出时长，到点后请求进度激励
                                    DataCenter.getInstance().getViewFinishEpisodeRatio { viewFinishRatio ->
                                        currentViewFinishEpisode = (viewFinishRatio.toDouble() * ksDrama.durationMs).toLong()
                                        val millis = currentViewFinishEpisode!! / 1000
                                        viewDramaFinishRunnable?.apply { ThreadUtils2.removeCallbacks(this) }
                                        // The delay is a share of the episode length: a ratio of
                                        // 0.8 on a 60000 ms episode gives 48000 ms before the type
                                        // 2 event is sent.
                                        currentViewFinishEpisode?.run {
                                            viewDramaFinishRunnable = Runnable {
                                                DataCenter.getInstance().dramaEvent(dramaItem!!, ksDrama.detail.dramaId.toString(), ksDrama.detail.episodeNo, 2, ksDrama.detail.title, "", 2, {
                                                }) {
                                                }
                                            }
                                            ThreadUtils2.postDelayed(viewDramaFinishRunnable, this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onVideoPlayCompleted(contentItem: DramaContent?) {
                    dramaItem?.let {
                        // Completion is forwarded only when the finished episode equals the
                        // cursor, the episode whose play start was last handled.
                        if (it.cursor == contentItem?.detail?.currentEpisode)
                            dramaPlayCallBack?.onPlayCompleted()
                    }
                }

                override fun onVideoPlayPaused(contentItem: DramaContent?) {
                    viewDramaFinishRunnable?.let {
                        ThreadUtils2.removeCallbacks(it)
                    }
                    currentViewFinishEpisode?.let {
                        // For example, 48000 ms remaining with 20000 ms played since the start
                        // leaves 28000 ms.
                        currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                }

                override fun onVideoPlayResume(contentItem: DramaContent?) {
                    startPlayTime = SystemClock.elapsedRealtime()
                    viewDramaFinishRunnable?.apply {
                        currentViewFinishEpisode?.run {
                            // A negative remaining time means the threshold has already passed, so
                            // the task runs at once. Because apply and run are inline, this return
                            // leaves onVideoPlayResume and skips the continue-entrance report
                            // below.
                            if (this < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            }
                            ThreadUtils2.postDelayed(viewDramaFinishRunnable, this)
                        }
                    }
                    // Reports a play start for a continue entrance only once, and only if
                    // onVideoPlayStart has not already set the flag.
                    if(!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance){
                        DramaEventTracker.reportDramaPlayStart(dramaItem, moduleName, moduleOrder, searchKeywords)
                        callContinueEntrance = true
                    }

                }

                override fun onVideoPlayError(contentItem: DramaContent?, position: Int, subViewCount: Int) {

                }

            }, object : GZKsContentPage.InteractListener{
                override fun isEpisodeLocked(contentItem: DramaContent?): Boolean {
                    // Content without details is treated as locked.
                    return contentItem?.detail?.isLocked ?: true
                }

                // An episode that dramaItem marks as unlocked is granted at once. Otherwise the
                // callback is stored and the host is asked to unlock, which leads later to
                // dramaRewardArrived or dramaRewardArrivedFail.
                override fun showAdIfNeeded(activity: Activity?, contentItem: DramaContent?, rewardCallback: GZKsContentPage.InteractListener.RewardCallback?) {
                    if (contentItem != null) {
                        refreshDramaItem(contentItem) {
                            val episode = dramaItem?.getEpisode(contentItem.detail!!.episodeNo)
                            if (episode != null && !episode.locked) {
                                if (rewardCallback != null) {
                                    rewardCallback.onRewardArrived()
                                }
                            } else {
                                this@KSDramaPlayFragment.rewardCallback = rewardCallback
                                dramaPlayCallBack?.apply {
                                    val episodeCount = contentItem.detail!!
                                    onUnlockRequested(DramaItem.Episode.create(episodeCount.episodeNo, episodeCount.isLocked))
                                }
                            }
                        }
                    }
                }

            })


            // commitAllowingStateLoss avoids an exception if the host state has already been
            // saved.
            loadTubeContentPage?.fragment?.let { page ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, page)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }
        // Releases the shared Ks service together with the view, after the pending progress task
        // has been removed.
        ComponentManager.getInstance().getKsService().release()
    }

    /**
     * The first call fetches the detail asynchronously and runs the block only when the result
     * arrives. If both dramaItem and contentItem are null, the block never runs. Later calls
     * replace ksDrama and run the block synchronously.
     */
    private fun refreshDramaItem(contentItem: DramaContent?, function: Function0<Unit>) {
        if (dramaItem == null) {
            contentItem?.let {
                DataCenter.getInstance().requestDramaDetailKS(it) { item ->
                    dramaItem = item
                    dramaPlayCallBack?.onDramaItemChanged(dramaItem!!)
                    function.invoke()
                }
            }
        } else {
            dramaItem?.let {
                it.ksDrama = contentItem
            }
            dramaPlayCallBack?.onDramaItemChanged(dramaItem!!)
            function.invoke()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

    }

    fun dramaRewardArrived(episode: DramaItem.Episode, entranceSource: MovieTicketBalanceBean?) {
        // Ignores results that arrive after the fragment has been detached.
        if (isDetached)
            return
        // The body runs only while a callback is pending; clearing the field at the end keeps a
        // second arrival from using it again.
        rewardCallback?.apply {
            if(entranceSource != null){
                DramaEventTracker.reportMovieTicketBalance(entranceSource.dramaItem, moduleName, moduleOrder, searchKeywords, entranceSource)
            }else{
                DramaEventTracker.reportMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            dramaItem?.let { drama ->
                drama.ksDrama?.let { ksDrama ->
                    ksDrama.detail?.let {
                        drama.cursor = it.episodeNo
                        // onRewardArrived is called on the callback captured by apply, so it still
                        // reaches the page after the field is set to null below.
                        DataCenter.getInstance().dramaEvent(dramaItem!!, it.dramaId.toString(), it.episodeNo, 1, it.title, "", 2, {
                            onRewardArrived()
                        }, {
                            dramaPlayCallBack?.onStatusChanged(ksDrama.detail.episodeNo)
                        })
                    }
                }
            }
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(episode: DramaItem.Episode){
        // Fails the pending callback with code 2 and leaves the field set.
        rewardCallback?.onRewardFail(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(episodeEvent: DramaPlayEvent) {
        // Status 0 pauses and any other value resumes. The work is posted to the main thread
        // again, so it runs after the current event delivery.
        ThreadUtils2.postToMain {
            if (episodeEvent.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Each resume also reports a play start, matching the play end reported in pauseVideo.
     */
    private fun resumeVideo() {
        ComponentManager.getInstance().getKsService().resumePlay()
        DramaEventTracker.reportDramaPlayStart(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun pauseVideo() {
        ComponentManager.getInstance().getKsService().pausePlay()
        DramaEventTracker.reportDramaPlayEnd(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords
        )
    }
}
