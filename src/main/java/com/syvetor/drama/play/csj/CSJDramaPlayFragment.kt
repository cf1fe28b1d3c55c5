/*
 * Hosts a short-drama player fragment, fills the title, episode and status bars from a loaded
 * DramaItem, and tracks how far into the current episode the user has watched. lazyFetchData asks
 * the presenter for the drama. requestDramaDetailResult fills the views and calls
 * createDramaDetail; the widget then arrives in requestDramaDetailResultDpWidget, and
 * requestDramaDetailOnIGZDPDramaListener supplies the player callbacks. Those callbacks share
 * cumulativeViewsMiss and startPlayTimeByRecord, which are saved through AppPrefs, and a
 * per-episode finish timer. Pause and resume come from lifecycle, EventBus DramaPlayEvent and the
 * unlock flow, which answers the stored AdShowCallback.
 */
package com.syvetor.drama.play.csj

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
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugFlags
import unnamed.DramaDetailListener
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaPlayView
import unnamed.DramaEventTracker
import unnamed.DimenUtil
import unnamed.LogWriter2
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.ThreadUtils2
import unnamed.AppPrefs

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>() , DramaPlayView{
    /**
     * Set by pauseVideo and cleared by resumeVideo; while it is true, onResume leaves the player
     * paused and the next onVideoPlay pauses it again.
     */
    private var needPauseVideo: Boolean = false
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Set when pauseVideo pauses the player, so the next onVideoPause reports a play-end event
     * exactly once; onVideoResume also clears it.
     */
    private var passivePause = false
    /**
     * Set only when resumeVideo actually resumes the player, so the next onVideoResume reports one
     * play-start event.
     */
    private var passiveResume = false
    /**
     * Held from onVideoPrepare until setLastLockDramaIndex (skipped) or dramaRewardArrived (shown)
     * answers it; both null it so it is answered once.
     */
    private var showAdIfNeededCallback: DramaDetailListener.AdShowCallback? = null
    /**
     * Start of the current play or resume segment; onVideoPause subtracts the time since then from
     * currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0L//开始看剧集时间
    private var endPlayTime: Long = 0L

    /**
     * Set from the detail result and used to key the saved watch time in AppPrefs.
     */
    private var dramaItem: DramaItem? = null
    /**
     * These lazy lookups cache their first result even when it is null, so they must not be read
     * before the view exists.
     */
    private val dramaTitle:TextView? by lazy { view?.findViewById(R.id.drama_title) }
    private val dramaEpisode:TextView? by lazy { view?.findViewById(R.id.drama_episode) }
    private val dramaEpisodeDesc:TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }
    private val dramaStatus:TextView? by lazy { view?.findViewById(R.id.drama_status) }
    private val flBottom:ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom)}
    private val selectEpisode:TextView? by lazy { view?.findViewById(R.id.select_episode) }
    private val flBottom2:ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom2)}
    private val dramaEpisodeTitle:TextView? by lazy { view?.findViewById(R.id.drama_episode_title) }
    private val dramaEpisodeTotal:TextView? by lazy { view?.findViewById(R.id.drama_episode_total) }
    private val selectEpisode2:TextView? by lazy { view?.findViewById(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney:TextView? by lazy { view?.findViewById(R.id.drama_episode_more_money) }
    internal val ivArrow:ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }
    internal val topDramaEpisode:TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }

    val dp16 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_16)
    /**
     * Top margin for the arrow and top episode label when the operate mode is 5.
     */
    val dp62 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_62)

    /**
     * Base time for adding to cumulativeViewsMiss; each place that adds the elapsed time also
     * resets it, so no interval is counted twice.
     */
    private var startPlayTimeByRecord =0L

    //距离单集看完的剩余时长 单位毫秒
    var currentViewFinishEpisode :Long? = null

    //单剧结束回调
    var viewDramaFinishRunnable :Runnable? = null

    /**
     * Watch position in the episode in ms: onVideoPlay resets it to 0 or the seek target,
     * onVideoSeek sets it to the progress, and pause, background and destroy add elapsed time.
     * Example: play from 0, pause after 40,000 ms, giving 40,000.
     */
    var cumulativeViewsMiss :Long = 0  //累计播放时长 miss
    /**
     * Passed to presenter.requestDramaDetail in lazyFetchData.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    /**
     * Copied into item.dramaKey on each play; when non-empty, it also triggers one play-start
     * report on a resume that comes before any onVideoPlay.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    /**
     * Makes the resume-from-saved-position seek happen only on the first onVideoPlay.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * Set by onVideoPlay or by the first continue-entrance report, so onVideoResume reports that
     * entrance at most once.
     */
    private var callContinueEntrance = false

    /**
     * Episodes listed here make shouldLockEpisode return false for their index, whatever the item
     * says.
     */
    val hasUnLockList: MutableList<DramaItem.Episode> = java.util.ArrayList()

    internal var gzDPWidget: DramaDetailResult? = null

    /**
     * resumeVideo clears any pending messages on this handler before resuming.
     */
    private val videoStatusChangeHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Background only adds time and saves it; foreground does nothing, because the next player
     * callback resets the base.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener{
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            // Adds the time since the last base, then moves the base forward, so a later pause or
            // destroy counts only the time after this.
            cumulativeViewsMiss += ( SystemClock.elapsedRealtime() - startPlayTimeByRecord )
            startPlayTimeByRecord = SystemClock.elapsedRealtime()

            AppPrefs.saveItemTime(dramaItem,cumulativeViewsMiss)
        }

    }
    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    override fun layoutResID(): Int = R.layout.gz_drama_play_csj_fragment

    /**
     * Starts the load; the result comes back through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Undoes the listener and EventBus registrations from onViewCreated, adds and saves the final
     * watch interval, and stops the episode-finish timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        var cumulativeViews =   SystemClock.elapsedRealtime() - startPlayTimeByRecord
        cumulativeViewsMiss += cumulativeViews
        //保存当前播放时长
        AppPrefs.saveItemTime(dramaItem,cumulativeViewsMiss)
        if(viewDramaFinishRunnable != null){
            ThreadUtils2.cancel(viewDramaFinishRunnable!!)
        }
    }

    /**
     * Passes the pause to the hosted player fragment and marks it hidden so it stops playing.
     */
    override fun onPause() {
        super.onPause()
        if (gzDPWidget != null) {
            gzDPWidget?.fragment?.onPause()
            gzDPWidget?.fragment?.userVisibleHint = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a pause requested through pauseVideo is still pending, so returning to the
        // screen does not undo it.
        if (!needPauseVideo && gzDPWidget != null) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // User codes 1–3 get the second bottom bar (fl_bottom2); everyone else gets fl_bottom.
        // requestDramaDetailResult makes the same choice for the select button.
        UserUtil.needShowNewUserRedPocket { need,userCode ->
            val  bottomBg = if (UserUtil.isUserCode1(userCode) || UserUtil.isUserCode2(userCode)
                || UserUtil.isUserCode3(userCode)) {
                flBottom2
            }else{
                flBottom
            }
            bottomBg?.let {
                it.visibility = View.VISIBLE
                // Posted so the bar has been measured. With a visible navigation bar its height
                // shrinks by gz_dp_16. Example: if it measures 200 px and gz_dp_16 is 48 px, it
                // becomes 152 px.
                it.post{
                    activity?.let { ac->
                        if (BarUtils.isNavBarVisible(ac.window)){
                            val layoutParams = it.layoutParams
                            layoutParams.height = it.height - DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_16)
                            it.requestLayout()
                        }
                    }
                }

            }
        }

        // Needed for videoStatusChange to receive DramaPlayEvent; balanced by unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        OperateModeUtil.getInstance().getOperateMode {
            // Mode 5 applies dp62 as the top margin directly; other modes leave the margin to
            // ArrowMarginCallback.
            if (it == 5){
                val topMargin = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        episodeView.requestLayout()
                    }
                }
            }else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(ArrowMarginCallback(this))
            }
        }


        ivArrow?.setOnClickListener{
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }



    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     *   短剧详情请求结果
     */
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (DebugFlags.isDebug()){
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.dramaKey =  dramaItem.dramaKey
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        UserUtil.needShowNewUserRedPocket { need, userCode ->
            val  selectEpisode = if (UserUtil.isUserCode1(userCode) || UserUtil.isUserCode2(userCode)
                || UserUtil.isUserCode3(userCode)) {
                selectEpisode2
            }else{
                selectEpisode
            }

            // Clicking reports the tap and posts DramaPlayEvent(0), which videoStatusChange turns
            // into pauseVideo, so playback stops while the picker is open.
            selectEpisode?.setOnClickListener { v ->
                DramaEventTracker.reportDramaClick(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(DramaPlayEvent(0))

                val activity = activity
                activity?.let{
                    SelectEpisodeDialog.createAndShow(activity, dramaItem, { episode ->
                        episode?.let {
                            // Episode indices are 1-based here, so the picker's episode 5 becomes
                            // player index 4.
                            gzDPWidget?.setCurrentDramaIndex(it.index.toInt() - 1)
                            dramaPlayCallBack?.onIndexChanged(it.index)
                        }
                    }, {
                    }, {
                    })
                }
            }
        }



        // The title views get 15 characters and the description prefix 13 before ellipsizing.
        val limitText = 15
        val limitTextPart = 13
        val dramaTitleLimit  = with(TextUtils2) { dramaItem.title.ellipsize(limitText) }
        val dramaEpisodeLimit  = with(TextUtils2) { dramaItem.title.ellipsize(limitTextPart) }
        this.dramaTitle?.text = dramaTitleLimit

        // Status 0 chooses one label and the description and total formats in its branch below;
        // any other status chooses the other branch.
        val dramaStr = if(dramaItem.dpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.dramaStatus?.text = dramaStr

        this.dramaEpisode?.text = "${dramaItem.currentEpisode}"
        this.topDramaEpisode?.text = "${dramaItem.currentEpisode}"


        val descStr = if(dramaItem.dpDrama.status == 0){
            "${dramaEpisodeLimit}${dramaItem.totalEpisodeCount}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else{
            dramaEpisodeLimit + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.totalEpisodeCount}"
        }

        this.dramaEpisodeDesc?.text = descStr
        this.dramaEpisodeTitle?.text = dramaTitleLimit


        val totalStr = if(dramaItem.dpDrama.status == 0){
            "${dramaItem.totalEpisodeCount}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else{
            // Non-zero status reads dpDrama.totalEpisodes rather than totalEpisodeCount.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.dpDrama.totalEpisodes}"
        }
        this.dramaEpisodeTotal?.text = totalStr

        DataCenter.getInstance().getEpisodeBalanceAward {
            // Total award is episode count times the per-episode award, truncated by toInt.
            // Example: 80 episodes at 1.25 gives 100.
            val maxEpisodeMoney =  dramaItem.totalEpisodeCount  * it
            this.dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${maxEpisodeMoney.toInt()}"
        }

        // Needs a context, so the player is not created once the fragment is detached.
        this.context?.let {
            presenter.createDramaDetail(it, dramaItem)
        }

        val dataCenter = DataCenter.getInstance()
        // serialId starts as sessionId, but a pending currentDrama2 overrides it and is then
        // cleared so it applies once.
        dramaItem.serialId = this.sessionId
        if (dataCenter.currentDrama2 != null) {
            this.dramaItem?.serialId = dataCenter.currentDrama2?.serialId
            dataCenter.currentDrama2 = null
        } else {
            this.dramaItem?.serialId = dramaItem.serialId
        }

        // Published as the current drama before the notification data listener is registered.
        dataCenter.currentDrama = this.dramaItem
        //注册监听
        DramaNotificationManagement.getInstance().registerDataListener()

    }

    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaDetailResult) {
        this.gzDPWidget = gzDPWidget
        val fragment = gzDPWidget.fragment
        if (!isDetached) {
            if (fragment != null) {
                // commitAllowingStateLoss lets the add go through even after state is saved,
                // without throwing.
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, "")
                    .commitAllowingStateLoss()
            }

            // A tap on the player container reports a pause to the host activity callback.
            view?.findViewById<CsjPlayView>(R.id.fl_container)?.tapAction = Runnable {
                dramaPlayCallBack?.onPlayPaused()
            }
        }
    }

    /**
     * Must be set before requestDramaDetailResult runs, where it becomes the item's serialId.
     */
    var sessionId = ""

    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaDetailListener {

        // Every callback closes over this item and updates the fragment's shared timing and flag
        // fields.
        return object : DramaDetailListener() {
            override fun onVideoPrepare(
                dramaInfo: DramaInfo?,
                episodeIndex: Int,
                callback: DramaDetailListener.AdShowCallback?
            ) {
                // Exceptions from looking up the episode are swallowed, leaving any earlier
                // callback in place.
                try {
                    val episode = item.getEpisode(episodeIndex)
                    if( episode != null ){
                        showAdIfNeededCallback = callback
                        dramaPlayCallBack?.onUnlockRequested(episode)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onVideoPause(map: Map<String, Any>?) {
                super.onVideoPause(map)
                // Stops the finish timer and keeps only the remaining time. Example: 30,000 ms
                // left and 12,000 ms played leaves 18,000.
                if(viewDramaFinishRunnable != null){
                    ThreadUtils2.cancel(viewDramaFinishRunnable!!)
                }
                //距离下次播放的时长
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - ( SystemClock.elapsedRealtime() - startPlayTime )
                }
                //累计播放时长
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                if (passivePause) {
                    DramaEventTracker.reportDramaPlayEnd(item, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                (dramaPlayCallBack)?.onPlayCompleted()

            }

            override fun onVideoProgress(time: Long) {
                super.onVideoProgress(time)
            }

            override fun onVideoPlay(item1: Map<String, Any>?) {
                super.onVideoPlay(item1)
                // The map value is read as Int; a missing key or other type is caught and leaves
                // currentEpisode unchanged.
                if (item1 != null){
                    try {
                        item.dpDrama.currentEpisode = item1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    }catch (e: Exception){
                    }

                }
                dramaPlayCallBack?.onPlayStarted()
                callContinueEntrance = true
                //累计播放时长
                cumulativeViewsMiss = 0L
                //保存当前开始启动时长
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                //自动会到剧历史播放时长
                if(needAutoJumpCumulativeViewsMiss){
                    val lastTime = AppPrefs.getItemTime(item)
                    // Resumes 3,000 ms before the saved position unless the user is in the paid
                    // group. Example: saved 65,000 seeks to 62,000 in episode currentDramaIndex−1
                    // and sets cumulativeViewsMiss to 62,000.
                    if(lastTime > 0 && !UserGroupTestManager.getInstance().matchesPaidGroup()){
                        (gzDPWidget)?.let {
                            val currentDramaIndex = it.currentDramaIndex - 1
                            val seekTime = lastTime - 3000
                            it.seekToDrama(currentDramaIndex, seekTime)
                            cumulativeViewsMiss = seekTime
                            //保存当前开始启动时长
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // A new episode drops any finish timer left from the last one.
                currentViewFinishEpisode = null
                if(viewDramaFinishRunnable != null){
                    ThreadUtils2.cancel(viewDramaFinishRunnable!!)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                val curItemIndex = item.currentEpisode
                //当前播放集数
                item.cursor = curItemIndex
                item.dramaKey = this@CSJDramaPlayFragment.continueEntrance
                val dpDrama = item.dpDrama
                if(dpDrama != null){
                    // Reports the play with no-op success and failure handlers.
                    DataCenter.getInstance().dramaEvent(
                        item, "${dpDrama.dramaId}", curItemIndex,
                        1, dpDrama.title, dpDrama.type, 1, {
                        }, {
                        })

                }
                if (item1 != null) {
                    try {
                        // The episode index from the map goes with the item and cursor to
                        // ViewProgressCallback, which handles the finish ratio.
                        val dramaIndex = item1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            ViewProgressCallback(this@CSJDramaPlayFragment, dramaIndex, item, curItemIndex))
                    } catch (e: Exception) {
                    }
                }

                // A pause requested before playback began is applied now that the player is
                // running.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }

            }

            override fun onVideoResume(map: Map<String, Any>?) {
                super.onVideoResume(map)
                //保存当前开始启动时长
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // Reschedules the finish runnable with the remaining time, or runs it at once if
                // that time has already gone below zero. Example: 18,000 left posts it 18 s later.
                if(viewDramaFinishRunnable != null){
                    currentViewFinishEpisode?.let {
                        if(it < 0){
                            viewDramaFinishRunnable?.run()
                        }else{
                            ThreadUtils2.postDelayed(viewDramaFinishRunnable,it)
                        }
                    }
                }
                if (passiveResume) {
                    DramaEventTracker.reportDramaPlayStart(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    passiveResume = false
                }

                // Reports a continue-entrance start once, only if no onVideoPlay has yet set
                // callContinueEntrance.
                if(!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance){
                    DramaEventTracker.reportDramaPlayStart(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.onPlayStarted()
            }

            override fun onVideoComplete(curItemIndex: Int, item2: Map<String, Any>?) {
                super.onVideoComplete(curItemIndex, item2)
                // Stops the finish timer, reports progress when a cursor is set, then takes the
                // new episode from the map and shows it in both episode labels.
                if(viewDramaFinishRunnable != null){
                    ThreadUtils2.cancel(viewDramaFinishRunnable!!)
                }
                //当前播放集
                item.cursor?.toInt()?.let { _->
                    DramaEventTracker.reportDramaProgress(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                }
                item2?.let {
                    try {
                        item.dpDrama.currentEpisode = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.cursor?.toInt()?.let { _->
                            DramaNotificationManagement.getInstance().registerNotificationListener()
                        }

                    }catch (e: Exception){
                    }
                    dramaEpisode?.text = "${it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text = "${it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }

            override fun onVideoEnd(item2: Map<String, Any>?) {
                super.onVideoEnd(item2)
                val curDramaIndex = item.cursor?.toInt()
                val maxEpisode = item.totalEpisodeCount
                // Playback counts as complete only when the cursor equals the episode count.
                // Example: cursor 60 of 60.
                if (curDramaIndex == maxEpisode) {
                    dramaPlayCallBack?.onPlayCompleted()
                }
            }

            override fun shouldLockEpisode(dramaInfo: DramaInfo?, episodeIndex: Int): Boolean {
                for (i in hasUnLockList) {
                    if(i != null){
                        // An entry in hasUnLockList unlocks its index; otherwise the item's own
                        // lock state decides.
                        if (i.index != null && i.index.toInt() == episodeIndex) {
                            return false
                        }
                    }
                }
                return item.isEpisodeLocked(episodeIndex)
            }

            override fun onVideoSeek(curItemIndex: Int, progress: Long) {
                super.onVideoSeek(curItemIndex, progress)
                // A seek moves the watch position to the seek progress and restarts the timing
                // base.
                cumulativeViewsMiss = progress
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

        }
    }

    // 跳过广告后回到当前记录的集数并恢复播放
    fun setLastLockDramaIndex(){
        // Returns without acting if there is no dpDrama or cursor; otherwise it skips the pending
        // ad, moves the player to the cursor index and resumes.
        val dramaItem = dramaItem
        dramaItem?.let {
            it.dpDrama ?: return
            val curDramaIndex = it.cursor?.toInt()?:return

            showAdIfNeededCallback?.onAdSkipped()
            showAdIfNeededCallback = null
            gzDPWidget?.setCurrentDramaIndex(curDramaIndex)

            resumeVideo()
        }

    }
    fun dramaRewardArrived( episode: DramaItem.Episode,arriveData: MovieTicketBalanceBean?) {
        // Does nothing once detached; otherwise it moves the player to the episode's index.
        if(isDetached){
            return
        }
        //dp 更新当前解锁状态
        gzDPWidget?.setCurrentDramaIndex(episode.index.toInt())
        //更新当前集状态
        showAdIfNeededCallback?.let {
            // Reports using the item in arriveData when present, else this fragment's item, then
            // unlocks the episode and answers the ad as shown.
            if(arriveData != null){
                DramaEventTracker.reportMovieTicketBalance(
                    arriveData.dramaItem, moduleName, moduleOrder, searchKeywords, arriveData
                )
            }else{
                DramaEventTracker.reportMovieTicketBalance(
                    dramaItem, moduleName, moduleOrder, searchKeywords, null
                )
            }

            episode.locked = false
            it.onAdShown()
            //恢复播放
            showAdIfNeededCallback = null
        }

        // Resumes the player fragment directly rather than through resumeVideo, so passiveResume
        // and needPauseVideo are left unchanged.
        if (gzDPWidget != null) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }
    }

    /**
     * Always leaves needPauseVideo true, so onResume stays paused and the next onVideoPlay pauses
     * again until resumeVideo clears it.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
        needPauseVideo = true
    }

    /**
     * Resumes only when this fragment is resumed and has a widget, but always clears the pending
     * pause.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed && gzDPWidget != null) {
            passiveResume = true
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }
        needPauseVideo = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaPlayEvent) {
        ThreadUtils2.runOnMain {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

}
