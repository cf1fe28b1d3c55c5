/*
 * Hosts an inner drama player. It asks its presenter for the drama detail, fills the title and
 * episode labels, builds one DramaEpisode per episode number and hands that list to
 * InnerDramaPlayView. A ControlCallback installed in lazyFetchData turns player events into lock
 * checks, watch-timer handling, progress records and analytics reports, and forwards them to
 * dramaPlayCallBack. Unlocking is a two-step handshake: postEpisodeAction stores a Runnable in
 * showAdIfNeededCallback and asks the host to unlock, then dramaRewardArrived either plays the
 * episode directly or runs that stored Runnable. Playback is paused and resumed by the lifecycle,
 * the select-episode dialog and DramaPlayEvent posts, with needPauseVideo and the passive flags
 * keeping them consistent.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugFlags
import unnamed.DimenUtil
import unnamed.DramaDetailView
import unnamed.DramaEpisode
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaProgressManager
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.ThreadUtils2

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    /**
     * Host callback that receives play, pause, index and unlock notifications. Every call goes
     * through ?., so events are silently dropped while it is unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null


    /**
     * Filled by ARouter injection under the DRAMA_ID key. lazyFetchData passes it to
     * requestDramaDetail, so it must be set before that runs.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into dramaItem.dramaKey on every onEpisodeLoaded. onEpisodePrepared then checks
     * dramaKey for emptiness.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Becomes dramaItem.serialId in requestDramaDetailResult, unless DataCenter.currentDrama2
     * supplies a serialId instead.
     */
    var sessionId: String = ""

    /**
     * Each view is looked up on first access and cached by lazy for the fragment's lifetime,
     * including a null result. If one is first read before the view exists, it stays null, and a
     * recreated view is never looked up again.
     */
    private val innerDramaPlayView by lazy { view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view) }
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    private val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    private val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }


    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    /**
     * elapsedRealtime stamp taken when an episode is prepared or loaded. onEpisodeStarted
     * subtracts the time since this stamp from currentViewFinishEpisode.
     */
    private var startPlayTime = 0L
    private var startPlayTimeByRecord = 0L

    /**
     * Remaining milliseconds before viewDramaFinishRunnable should fire. Null means no timer is
     * pending, and a negative value means it is already due.
     */
    var currentViewFinishEpisode: Long? = null
    private var endPlayTime = 0L

    /**
     * Limits the dramaKey-based play-start report in onEpisodePrepared to a single time.
     * onEpisodeLoaded also sets it true, and since it is private and never reset to false, that
     * report can only happen before the first episode load.
     */
    private var callContinueEntrance = false

    /**
     * Reacts to an unlock reward. If postEpisodeAction left no pending action, it plays the
     * episode at once. Otherwise it reports the ticket balance, runs the pending action and clears
     * it, so each stored action runs at most once. It returns early when the fragment is detached.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, balanceBean: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }
        val rewardMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)
        // Clears the lock flag on the passed episode object before either path runs.
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            // 解锁后直接播放剧集
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.let {
                it.playEpisode(episode.index)
            }
        }
        // 等待显示广告的回调
        showAdIfNeededCallback?.let {
            // The report uses the bean's own dramaItem when a bean arrived, and falls back to this
            // fragment's dramaItem with a null balance otherwise.
            if (balanceBean != null) {
                DramaEventTracker.reportMovieTicketBalance(
                    balanceBean.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    balanceBean
                )
            } else {
                DramaEventTracker.reportMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            // 显示广告
            it.run()
            // 重置回调
            showAdIfNeededCallback = null
        }
    }

    /**
     * Written only by postEpisodeAction and consumed by dramaRewardArrived. A second unlock
     * request made before the reward arrives overwrites the earlier action.
     */
    private var showAdIfNeededCallback: Runnable? = null

    /**
     * Main-looper handler. It is cleared before each direct play, before each resume from the
     * dialog and in onDestroyView, so nothing queued on it can fire after those points.
     */
    private val resumePauseHandler by lazy { Handler(Looper.getMainLooper()) }

    var dramaItem: DramaItem? = null

    /**
     * Watch-finish action supplied from outside. onEpisodePrepared posts it on the main thread,
     * and select, start, load and onDestroyView remove it.
     */
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * Set by resumeVideo. onEpisodePrepared then sends one play-start report and clears it.
     */
    private var passiveResume = false
    /**
     * True after pauseVideo. onResume skips resuming while it is set, so a pause caused by the
     * dialog or an event survives a lifecycle resume.
     */
    private var needPauseVideo = false
    private fun resumeVideo() {
        passiveResume = true
        // When the fragment is not resumed, only the flags change; the later onResume resumes
        // playback because needPauseVideo is now false.
        if (isResumed) {
            innerDramaPlayView?.resumePlayback()
        }
        needPauseVideo = false
    }

    /**
     * Set by pauseVideo. onEpisodeStarted sends one play-end report and clears it, and
     * onEpisodePrepared also clears it without reporting.
     */
    private var passivePause = false
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true
    }

    /**
     * Wires the UI in a fixed order: bottom bar choice, close arrow, top-margin adjustments,
     * button labels, the player control callback and video click. The detail request comes last,
     * after the callback is installed, so player events that follow setEpisodes reach it.
     */
    override fun lazyFetchData() {
        val callback: (Boolean, Int) -> Unit = { _, status ->
            UserUtil.let {
                // Users whose status matches none of the three codes get flBottom; the others get
                // flBottom2. requestDramaDetailResult applies the same split to the select
                // buttons.
                val flBottom3 = if (
                    !it.isUserCode1(status) && !it.isUserCode2(status) && !it.isUserCode3(status)
                ) {
                    flBottom
                } else {
                    flBottom2
                }
                flBottom3?.let {
                    flBottom3.visibility = View.VISIBLE
                    // Posted so the bar has been measured before its height is read. With the
                    // navigation bar visible, 16dp is taken off; for example, a 200px bar with
                    // 16dp = 48px becomes 152px.
                    flBottom3.post(Runnable {
                        val hostActivity = activity
                        if (hostActivity != null && BarUtils.isNavBarVisible(hostActivity.window)) {
                            flBottom3.layoutParams.height =
                                flBottom3.height - DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_16)
                            flBottom3.requestLayout()
                        }
                    })
                }
            }
        }
        UserUtil.needShowNewUserRedPocket(callback)
        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        OperateModeUtil.getInstance().getOperateMode {
            // Operate mode 5 always pushes the arrow and top episode label down by dp62. Other
            // modes do so only when DataCenter reports true; a null or false answer leaves the
            // layout untouched.
            if (it == 5) {
                ivArrow?.let { arrow ->
                    arrow.post(Runnable {
                        // The cast requires the arrow's parent to be a FrameLayout; with any other
                        // parent it throws ClassCastException.
                        val layoutParams = arrow.layoutParams as FrameLayout.LayoutParams
                        layoutParams.topMargin = dp62
                        arrow.requestLayout()
                    })
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post(Runnable {
                        val layoutParams =
                            episodeView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.topMargin = dp62
                        episodeView.requestLayout()
                    })
                }
            } else {
                // 检测视频抽奖和等级提现角标
                DataCenter.getInstance().isLotteryAndLevelWithdraw {
                    it?.let {
                        if (it) {
                            ivArrow?.let { arrow ->
                                arrow.post(Runnable {
                                    val layoutParams =
                                        arrow.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.topMargin = dp62
                                    arrow.requestLayout()
                                })
                            }
                            topDramaEpisode?.let { episodeView ->
                                episodeView.post(Runnable {
                                    val layoutParams =
                                        episodeView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.topMargin = dp62
                                    episodeView.requestLayout()
                                })
                            }
                        }
                    }
                }
            }
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        innerDramaPlayView?.let { playView ->
            playView.setControlCallback(object : InnerDramaPlayView.ControlCallback {
                // 已解锁列表中的剧集不再锁定，其余按剧集数据判断是否锁定
                override fun isEpisodeReady(index: Int): Boolean {
                    dramaItem?.let {
                        for (episode in hasUnLockList) {
                            if (episode.index != null && episode.index == index) {
                                return false
                            }
                        }
                        return it.isEpisodeLocked(index)

                    }
                    return false
                }

                override fun onEpisodeFinished(index: Int) {
                    dramaPlayCallBack?.onStatusChanged(index)
                }

                override fun onEpisodePrepared(index: Int) {
                    // Resets both start stamps and then resumes an unfinished watch timer for the
                    // new playback.
                    val dramaItem = dramaItem ?: return
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    // 继续未完成的观看计时，剩余时间已用完则立即执行
                    viewDramaFinishRunnable?.run {
                        if (currentViewFinishEpisode != null) {
                            if (currentViewFinishEpisode!! < 0L) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                ThreadUtils2.performOnMainThreadDelayed(
                                    this,
                                    currentViewFinishEpisode!!
                                )
                            }
                        }
                    }
                    // Sends a play-start report only when playback came back through resumeVideo.
                    if (passiveResume) {
                        DramaEventTracker.reportDramaPlayStart(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        passiveResume = false
                    }

                    if (TextUtils.isEmpty(dramaItem.dramaKey).not() && !callContinueEntrance) {
                        DramaEventTracker.reportDramaPlayStart(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        callContinueEntrance = true
                    }
                    // Cleared here so that a pause followed by a fresh prepare does not later
                    // produce a play-end report in onEpisodeStarted.
                    passivePause = false
                    dramaPlayCallBack?.onPlayStarted()
                }

                @SuppressLint("")
                override fun onEpisodeSelected(index: Int) {
                    // Cancels any pending watch timer, then reports a view only when the drama has
                    // a cursor, and finally forwards the index.
                    viewDramaFinishRunnable?.run {
                        ThreadUtils2.removeOnMainThread(this)
                    }
                    dramaItem?.cursor?.run {
                        DramaEventTracker.reportDramaView(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                    }
                    dramaPlayCallBack?.onIndexChanged(index)
                }

                override fun onEpisodeCompleted(index: Int) {
                    // Reports completion only for the last episode. With maxEpisodeNo 80, a cursor
                    // of 80 triggers onPlayCompleted and a cursor of 79 does not. The cursor is
                    // written in onEpisodeLoaded.
                    dramaItem?.run {
                        if (cursor?.toInt() == zpDrama.maxEpisodeNo) {
                            dramaPlayCallBack?.onPlayCompleted()
                        }
                    }
                }

                override fun onEpisodeStarted(index: Int) {
                    // Cancels the pending timer and charges the time since startPlayTime against
                    // the remaining watch time. For example, 60000 ms remaining with a start 5000
                    // ms after the prepare leaves 55000 ms.
                    val dramaItem = dramaItem ?: return
                    viewDramaFinishRunnable?.let {
                        ThreadUtils2.removeOnMainThread(it)
                    }
                    // 更新观看时间
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode =
                            it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                    // 记录暂停看短剧记录
                    if (passivePause) {
                        DramaEventTracker.reportDramaPlayEnd(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        passivePause = false
                    }
                    dramaPlayCallBack?.onPlayStarted()
                }

                // Handles a newly loaded episode. It resets the progress record, updates both
                // episode labels, syncs current and cursor to the index, notifies the host, clears
                // the watch timer state, copies continueEntrance into dramaKey and sends a drama
                // event.
                override fun onEpisodeLoaded(index: Int) {
                    val dramaItem = dramaItem ?: return
                    DramaProgressManager.getInstance().recordProgress(-1L)
                    dramaEpisode?.text = "" + index + ""
                    topDramaEpisode?.text = "" + index + ""
                    DramaNotificationManagement.getInstance().registerNotificationListener()
                    dramaItem.zpDrama?.run { current = index }
                    dramaPlayCallBack?.onEpisodeChanged(index)
                    callContinueEntrance = true
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    // With the remaining time set to null, onEpisodePrepared will not re-post the
                    // finish timer for this episode unless something outside sets a value again.
                    currentViewFinishEpisode = null
                    viewDramaFinishRunnable?.let {
                        ThreadUtils2.removeOnMainThread(it)
                    }
                    startPlayTime = SystemClock.elapsedRealtime()
                    // The cursor written here is what onEpisodeCompleted and setLastLockDramaIndex
                    // read.
                    dramaItem.cursor = index
                    dramaItem.dramaKey = continueEntrance
                    dramaItem.zpDrama?.run {
                        DataCenter.getInstance().dramaEvent(
                            dramaItem, this.dramaId, this.current,
                            1, this.dramaName, this.typeName, 3,
                            { },
                            { }
                        )
                    }
                    innerDramaPlayView?.run {
                        DataCenter.getInstance().requestNoExpiry { }
                    }
                }

                // Acts only when dramaItem has an episode at this index: it stores the action and
                // asks the host to unlock. Otherwise the runnable is dropped and no request is
                // made.
                override fun postEpisodeAction(index: Int, runnable: Runnable?) {
                    dramaItem?.run {
                        val episode = getEpisode(index)
                        if (episode != null) {
                            showAdIfNeededCallback = runnable
                            val actionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                runnable + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
                            dramaPlayCallBack?.onUnlockRequested(episode)
                        }
                    }
                }
            })
            // A tap on the video is forwarded to the host as a pause.
            playView.setOnVideoClickListener {
                dramaPlayCallBack?.onPlayPaused()
            }
            presenter
                    .requestDramaDetail(dramaId)
        }
    }

    /**
     * Whenever the app moves to the background, saves the current drama and the player position,
     * provided both the view and dramaItem exist. Moving to the foreground does nothing.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {

        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let { playView ->
                dramaItem?.let {
                    DramaProgressManager.getInstance().setCurrentDrama(it)
                    DramaProgressManager.getInstance().recordProgress(playView.getCurrentPosition())
                }
            }
        }
    }

    /**
     * Undoes every registration made in onViewCreated and clears the handler. The position is
     * recorded before stopPlayback so that it is read while playback still exists, and the pending
     * watch timer is removed last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let {
            DramaProgressManager.getInstance().setCurrentDrama(dramaItem)
            DramaProgressManager.getInstance().recordProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.stopPlayback()
        viewDramaFinishRunnable?.run { ThreadUtils2.removeOnMainThread(this) }
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every onPause, independent of needPauseVideo.
        innerDramaPlayView?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        if (needPauseVideo.not()) {
            innerDramaPlayView?.resumePlayback()
        }
    }

    /**
     * EventBus and app-status registration made here is paired with the unregistration in
     * onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (null == dramaItem) {
            if (DebugFlags.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaItem.let {
            DramaProgressManager.getInstance().setCurrentDrama(it)
            dramaPlayCallBack?.onDramaItemChanged(it)
        }
        this.dramaItem = dramaItem

        val callback: (Boolean, Int) -> Unit = { _, status ->
            UserUtil.let {
                // Users with any of the three status codes get selectEpisode2 as the select
                // button, matching the bottom bar split in lazyFetchData.
                val callback = when {
                    it.isUserCode1(status) || it.isUserCode2(status) || it.isUserCode3(status) -> {
                        selectEpisode2
                    }
                    else -> {
                        selectEpisode
                    }
                }
                callback?.run {
                    callback.setOnClickListener(object : View.OnClickListener {
                        @SensorsDataInstrumented
                        override fun onClick(v: View?) {
                            DramaEventTracker.reportDramaClick(dramaItem, moduleName, moduleOrder, searchKeywords)
                            // Pausing through pauseVideo sets needPauseVideo, so onResume cannot
                            // restart playback while the dialog is open. The dialog's resume and
                            // episode actions clear that state again.
                            pauseVideo()
                            activity?.run {
                                SelectEpisodeDialog.createAndShow(this, dramaItem,
                                    onEpisodeClick(dramaItem),
                                    onResumeAction(dramaItem),
                                    {})
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
                }
            }
        }
        UserUtil.needShowNewUserRedPocket(callback)

        // The shortened name is reused for the title, the description and the episode title.
        val shortName = with(TextUtils2) { dramaItem.zpDrama.dramaName.ellipsize(15) }
        dramaTitle?.text = shortName
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.zpDrama.current + ""
        topDramaEpisode?.text = "" + dramaItem.zpDrama.current + ""
        dramaEpisodeDesc?.text =
            shortName + "" + dramaItem.zpDrama.maxEpisodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = shortName
        dramaEpisodeTotal?.text =
            "" + dramaItem.zpDrama.maxEpisodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Shows maxEpisodeNo times the per-episode award, truncated by toInt. For example, 80 ×
        // 0.33 = 26.4 displays as 26.
        DataCenter.getInstance().getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.zpDrama.maxEpisodeNo * it).toInt() + ""
        }
        // sessionId is the default. When DataCenter holds currentDrama2, its serialId wins and
        // currentDrama2 is cleared, so that override applies to one detail result only.
        dramaItem.serialId = sessionId
        if (DataCenter.getInstance().currentDrama2 != null) {
            val lastPlayDrama = DataCenter.getInstance().currentDrama2
            this.dramaItem?.serialId = lastPlayDrama?.serialId
            DataCenter.getInstance().currentDrama2 = null
        } else {
            this.dramaItem?.serialId = dramaItem.serialId
        }
        DataCenter.getInstance().currentDrama = this.dramaItem
        DramaNotificationManagement.getInstance().registerDataListener()
        innerDramaPlayView?.run {
            val mList = ArrayList<DramaEpisode>()
            // The range 1..maxEpisodeNo is inclusive, so 80 gives 80 entries and 0 gives an empty
            // list. Each videoUrl replaces every occurrence of a fixed substring in playUrl with
            // the episode number.
            for (i in 1..dramaItem.zpDrama.maxEpisodeNo) {
                DramaEpisode().apply {
                    coverUrl = dramaItem.zpDrama?.coverUrl
                    videoUrl = dramaItem.zpDrama?.playUrl?.replace(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), i.toString()
                    )
                    index = i
                    episode = dramaItem.getEpisode(i)
                }.apply { mList.add(this) }
            }
            // The list goes to the view with zpDrama.current as the starting episode.
            mList.let { episodeList ->
                setEpisodes(episodeList, dramaItem.zpDrama.current)
            }
        }
    }

    // 选集弹窗取消时回传 null：继续播放
    private fun onEpisodeClick(dramaItem: DramaItem?): (DramaItem.Episode?) -> Unit = { episode ->
        if (episode == null) {
            onResumeAction(dramaItem).invoke()
        } else {
            // A chosen episode is played by its index straight away.
            innerDramaPlayView?.playEpisode(episode.index)
        }
    }

    /**
     * The handler is cleared only when dramaItem is non-null, but resumeVideo always runs.
     */
    private fun onResumeAction(dramaItem: DramaItem?): () -> Unit = {
        dramaItem?.run {
            resumePauseHandler.removeCallbacksAndMessages(null)
        }
        resumeVideo()
    }

    /**
     * Replays the episode at the cursor. It returns without doing anything when the fragment is
     * detached, zpDrama is null or the cursor is null; return inside the inline run leaves the
     * whole function.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }
        dramaItem?.run {
            if (zpDrama == null) {
                return
            }
            val index = cursor
            index?.run {
                resumePauseHandler.removeCallbacksAndMessages(null)
                innerDramaPlayView?.playEpisode(index.toInt())
            }
        }
    }

    /**
     * Status 0 pauses through pauseVideo and any other status resumes through resumeVideo, so the
     * passive flags and needPauseVideo follow each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaPlayEvent) {
        ThreadUtils2.performOnMainThread {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    private val dp16 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_16)
    /**
     * Computed once at construction. dp62 is the top margin applied to the arrow and the top
     * episode label.
     */
    private val dp62 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_62)

    /**
     * Episodes listed here are treated as unlocked by isEpisodeReady, whatever dramaItem reports
     * for them.
     */
    private val hasUnLockList = ArrayList<DramaItem.Episode>()


}
