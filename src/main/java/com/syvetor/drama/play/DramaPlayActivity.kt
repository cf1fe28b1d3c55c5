/*
 * Plays a short drama inside one of three player fragments and handles the unlock-and-reward flow
 * around it. initDrama picks a fragment from dramaSourceType (or from a prefixed drama id) and
 * hands it the shared dramaPlayCallBack and a fresh sessionId. Unlock requests from the fragment
 * go through checkUseMovieTicket to the presenter. The presenter answers through the
 * DramaPlayView2 methods here, which hide the loading dialog, show the unlock or reward dialogs,
 * and pass results back through dramaRewardArrived or dramaRewardArrivedFail. Reward callbacks
 * leave state in needDealWithdrawGuideEvent and the isWithdrawGuideTest3 fields, which onResume
 * and onNewIntent read later. initView registers EventBus and the app-status listener, and
 * onDestroy removes both and clears the pending handler work.
 */
package com.syvetor.drama.play

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseDialog
import unnamed.DebugFlags
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayActivityEventHandler
import unnamed.DramaPlayActivitySubscriber
import unnamed.DramaPlayEvent
import unnamed.DramaPlayStateSubscriber
import unnamed.DramaPlayView2
import unnamed.BalanceCallback
import unnamed.DataListener
import unnamed.MovieTicketBalanceBean
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RadarRedpackBean
import unnamed.ThreadUtils2
import unnamed.TitleBarOptions
import unnamed.WindowUtils
import unnamed.StringDecoder
import unnamed.SessionIdUtil

@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(),
    DramaPlayView2 {


    /**
     * The layout must contain fl_play_container and every id looked up by the lazy view properties
     * below, because their getters are typed non-null.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * Key names shared by the route extras and by the extras that initDrama passes on to the
     * chosen player fragment.
     */
    companion object {
        /**
         * 查询参数名
         */
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 打开剧集
         * @param dramaId 剧集ID
         * @param moduleName 模块名
         * @param moduleOrder 模块序
         * @param searchKeywords 搜索词
         */
        fun openDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // No drama source type is sent here, so dramaSourceType keeps its default of 1 and
            // initDrama builds the CSJ fragment, unless the id carries the drama prefix, which
            // switches it to 3.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The listener is stored on the DataCenter singleton before navigating, not sent in the
         * intent. initDrama's fallback branch reads it back from there and leaves the screen with
         * a toast when it is null, so this assignment must come first.
         */
        fun openDramaPlayFromBean(context: Context, bean: DataListener) {
            DataCenter.instance.listener = bean
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as openDramaPlay, but it also forwards dramaSourceType, which initDrama maps as 1
         * to CSJ, 3 to inner and anything else to KS. A prefixed drama id still forces 3.
         */
        fun openDramaPlayWithType(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            dramaSourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * Events a player fragment reports back to the activity. The activity's single implementation,
     * dramaPlayCallBack, reaches whichever fragment exists through initDramaPlayFragment. Only
     * some of its methods take any action.
     */
    interface DramaPlayCallback {
        fun onPlayStarted()

        fun onPlayPaused()

        fun onDramaReset()

        fun onIndexChanged(index: Int)

        fun closeOnClick()

        fun onCountChanged(count: Int)

        fun onPlayCompleted()

        fun onProgressChanged(progress: Int)

        fun onRewardArrived(episode: DramaItem.Episode)

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onDramaItemUpdated(dramaItem: DramaItem)

        fun onEpisodeChanged(index: Int)

        fun onStatusChanged(index: Int)

        fun onDurationChanged(duration: Int)
    }

    /**
     * Compared with currentDramaId in onNewIntent to decide whether the player fragment must be
     * rebuilt.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""
    /**
     * When it equals 1, initDrama refreshes the balance view and onNewIntent re-requests the
     * ticket using the saved withdraw-guide bean.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from = 0

    /**
     * The hint is set at once, but show() runs only after 300 ms. A hideLoading call inside that
     * window cancels the show, so quick answers never flash the dialog. Clearing
     * loadingV2DialogHandler also stops any running dot animation from loadingV2DialogTitle, which
     * posts on the same handler.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * The auto-hide timer uses its own handler, so the clear inside showLoading cannot cancel it.
     * Example: the dialog appears at 300 ms and is hidden at 1000 ms, about 700 ms on screen.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Removing the handler's callbacks cancels both a pending delayed show and the dot loop before
     * dismissing, so neither can reopen the dialog afterwards.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Picks the base title according to whether the new-user red-pocket value counts as user code
     * 8, then starts the 300 ms title loop.
     */
    internal fun showLoadingWithAni() {
        try {
            val newUserRedPocketValue = DataCenter.instance.getNewUserRedPocketValue()
            loadingV2DialogTitleNew = if (UserUtil.isUserCode8(newUserRedPocketValue)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {}
    }

    /**
     * Builds the player for the current dramaId and resets the activity's per-drama state. It runs
     * from initView and again from onNewIntent when the id changes, so everything it sets must be
     * valid for a fresh drama.
     */
    private fun initDrama(){
        currentDramaId = dramaId
        // A new session id is made for each drama built here. initDramaPlayFragment then hands it
        // to the fragment.
        sessionId = SessionIdUtil.newSessionId()
        // Example: a routed source type of 1 with a prefixed id becomes 3, so the inner fragment
        // is built instead of CSJ.
        if (DramaUtil.hasDramaPrefix(dramaId)){
            dramaSourceType = 3
        }
        when(dramaSourceType){
            1 -> {
                csjDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // Callback and session id are attached before the transaction is committed, so the
                // fragment has them before its lifecycle starts.
                initDramaPlayFragment()
                // replace swaps out any fragment from an earlier drama in the same container.
                // commitAllowingStateLoss lets this also run from onNewIntent after the state has
                // been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {fragment->
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, fragment)
                        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                // This branch takes its data only from the listener stored by
                // openDramaPlayFromBean, not from intent extras.
                val dataListener = DataCenter.instance.listener
                if (dataListener == null){
                    if (DebugFlags.isDebug) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    // Returning here skips the presenter setup and the state reset below, since
                    // the screen is closing.
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
        // The presenter preparation runs after the fragment transaction has been queued and before
        // the per-drama UI state is reset.
        presenter.refreshAdCache()
        presenter.updateUnlockAdId()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.refresh()
        }
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)
        // The per-drama flags and texts are reset here so a drama switched in through onNewIntent
        // does not inherit them. onVideoStatus goes back to -1, meaning no progress has been
        // reported yet.
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }


    /**
     * Safe calls reach only the fragment references that are non-null. onNewIntent also calls this
     * to re-attach the shared callback when the drama is unchanged.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    // Animates the loading hint by appending dots every 300 ms until the handler is cleared
    private fun loadingV2DialogTitle() {
        // Each run posts the next run, so the loop lasts until loadingV2DialogHandler is cleared
        // by showLoading, hideLoading or onDestroy.
        loadingV2DialogHandler.postDelayed({
            // When the title contains the decoded marker, it is reset to the base title for the
            // user's current group; otherwise one dot is appended on each tick.
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                val newUserRedPocketValue = DataCenter.instance.getNewUserRedPocketValue()
                loadingV2DialogTitleNew = if (UserUtil.isUserCode8(newUserRedPocketValue)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }else{
                loadingV2DialogTitleNew = loadingV2DialogTitleNew+"."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            // show() is called on every tick, so a dialog dismissed without clearing this handler
            // appears again on the next tick.
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    internal fun pauseScanRedPacked() {
        DataCenter.instance.getUserMode { }
    }

    internal fun resumeScanRedPacked() {
        DataCenter.instance.getUserMode { }
    }

    /**
     * EventBus and the app-status listener are registered before the player is built. onDestroy
     * unregisters both.
     */
    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * The presenter answers through canUserMovieTicket, canNotUserMovieTicket or the add-ticket
     * callbacks, and each of these calls hideLoading, cancelling the 300 ms delayed show.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Both status-bar colour hooks resolve to the same black colour resource.
     */
    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Runs before the content view is set. It hides the status bar, colours the navigation bar
     * black, and keeps the screen on for playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.applyAllFixes(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each initDrama call creates one of these. Most methods use safe calls on all three to reach
     * whichever is set.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Id of the drama the current fragment was built for, set at the start of initDrama.
     */
    private var currentDramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    // 1: CSJ, 3: inner, otherwise KS
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1

    /**
     * Fresh for each drama built by initDrama, and passed to the fragment by
     * initDramaPlayFragment.
     */
    private var sessionId = ""

    /**
     * Set by onPlayCompleted. canUserMovieTicket then opens the withdraw page once and clears it.
     * initDrama also clears it for a new drama.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Set by onDramaItemChanged, so it is null until the fragment first reports an item. Dialogs,
     * tracking and reportQuit all read it.
     */
    var dramaItem: DramaItem? = null

    var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Read by the requestUserMovieTicket event handler, which retries with this bean's episode;
     * with no bean saved, that event only posts DramaPlayEvent(1).
     */
    var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * Track data of the last unlock dialog shown, kept by unlockDramaDialogShow.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaEventTracker.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaEventTracker.TrackData? = null

    var successMovieTicketDramaDialog: BaseDialog? = null

    /**
     * This pair of fields is read by onResume and onNewIntent. The award paths set the episode to
     * null and keep the bean, so onResume's nested let, which needs both, skips the ticket request
     * in that case.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * Views are found on first access and then cached, so none of these may be read before the
     * layout is set.
     */
    private val flUseMovieTicketLazy = lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket) }
    private val flUseMovieTicketCommonUserLazy = lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user) }
    private val flUseMovieTicketLotteryAndLevelWithdrawUserLazy = lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user) }
    private val tvFlUseMovieTicketLotteryAndLevelWithdrawUserLazy = lazy { findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user) }
    private val flUseMovieTicketCommonUser1Lazy = lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_1) }
    private val flUseMovieTicketCommonUser2Lazy = lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_2) }
    private val flAniLazy = lazy { findViewById<FrameLayout>(R.id.fl_ani) }
    /**
     * Typed as BalanceCallback, so the rest of the class uses the balance view only through that
     * interface's refresh and onBackPressed.
     */
    private val dramaBalanceViewLazy = lazy<BalanceCallback> { findViewById<DramaBalanceView>(R.id.drama_balance_view) }
    private val ivDramaPlayLockEpisodeLazy = lazy { findViewById<View>(R.id.iv_drama_play_lock_episode) }
    internal val flUseMovieTicket: ViewGroup get() = flUseMovieTicketLazy.value
    internal val flUseMovieTicketCommonUser: ViewGroup get() = flUseMovieTicketCommonUserLazy.value
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup get() = flUseMovieTicketLotteryAndLevelWithdrawUserLazy.value
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView get() = tvFlUseMovieTicketLotteryAndLevelWithdrawUserLazy.value
    private val flUseMovieTicketCommonUser1: TextView get() = flUseMovieTicketCommonUser1Lazy.value
    private val flUseMovieTicketCommonUser2: TextView get() = flUseMovieTicketCommonUser2Lazy.value
    internal val flAni: FrameLayout get() = flAniLazy.value
    internal val dramaBalanceView: BalanceCallback get() = dramaBalanceViewLazy.value
    internal val ivDramaPlayLockEpisode: View get() = ivDramaPlayLockEpisodeLazy.value
    /**
     * Last value from onProgressChanged, -1 until the first report and after each initDrama.
     */
    internal var onVideoStatus: Int = -1

    /**
     * The only fragment events that act are close, completion, progress, unlock request, item
     * change and status change; the others have empty bodies.
     */
    private val dramaPlayCallBack = object : DramaPlayCallback {
        override fun onDurationChanged(duration: Int) {

        }

        override fun onPlayStarted() {

        }

        override fun onPlayPaused() {

        }

        override fun onDramaReset() {

        }

        override fun onIndexChanged(index: Int) {

        }

        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onCountChanged(count: Int) {

        }

        override fun onPlayCompleted() {
            // This arms the jump to the withdraw page, which canUserMovieTicket performs after the
            // next successful ticket check.
            whenCanUserMovieTicketGotoWithdrawPage = true
        }

        override fun onProgressChanged(progress: Int) {
            onVideoStatus = progress
        }

        override fun onRewardArrived(episode: DramaItem.Episode) {

        }

        override fun onUnlockRequested(episode: DramaItem.Episode) {
            // An unlock request from the player starts the movie-ticket check and its loading
            // dialog.
            checkUseMovieTicket(episode)
        }

        override fun onDramaItemChanged(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onDramaItemUpdated(dramaItem: DramaItem) {

        }

        override fun onEpisodeChanged(index: Int) {

        }

        override fun onStatusChanged(index: Int) {
            // The episode index goes into ViewDrama1FinishCallback, which runs when the user
            // statistics request completes.
            DataCenter.instance.requestUserStatisticalData(ViewDrama1FinishCallback(index, this@DramaPlayActivity))
        }
    }

    /**
     * Large red-envelope views. applyProgressRedpackBean and applyRadarRedpackBean configure them,
     * and the lifecycle methods pause, resume and release them.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModelLazy = lazy { findViewById<DoubleItRedEnvelopeView>(R.id.red_double_it_red_envelope_view_payouts_large) }

    private val doubleItRedEnvelopeViewLargeRebateModelLazy =
        lazy { findViewById<RadarRedPacketsView>(R.id.red_double_it_red_envelope_view_rebate_large) }

    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView get() = doubleItRedEnvelopeViewLargePayoutsModelLazy.value
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView get() = doubleItRedEnvelopeViewLargeRebateModelLazy.value

    /**
     * Views whose running animations onDestroy cancels. As a set, it keeps one entry for
     * flUseMovieTicket however many times canUserMovieTicket adds it.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Current text of the animated loading title, grown and reset by loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew: String = ""

    /**
     * Marks the current item's finishAwardNo as 1 and posts DramaPlayEvent(0). Once DataCenter's
     * refresh callback runs, it arms the withdraw-guide handling with the bean but no episode, so
     * the next onResume refreshes and posts without requesting a ticket.
     */
    override fun addMovieTicketByOverSuccess(
        bean: MovieTicketBalanceBean,
        hintMsg: Int
    ) {
        dramaItem?.finishAwardNo = 1
        EventBus.getDefault().post(DramaPlayEvent(0))
        DataCenter.instance.refreshIfExpired {
            isWithdrawGuideTest3CurrentEpisode = null
            isWithdrawGuideTest3CurrentMovieTicketBalanceBean = bean
            needDealWithdrawGuideEvent = true
        }
    }

    /**
     * Two main-looper handlers: one for the delayed show and the title loop, one for the
     * auto-hide, so clearing one leaves the other's pending work in place.
     */
    private val loadingV2DialogHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val loadingV2DialogNoADHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Dialogs are created once on first use and reused. Callers set callbacks and data again
     * before each show.
     */
    private val loadingV2DialogLazy = lazy { LoadingV2Dialog(this@DramaPlayActivity) }
    private val unlockDramaDialogLazy = lazy { UnlockDramaDialog(this@DramaPlayActivity) }
    private val unlockDramaDialog2Lazy = lazy { UnlockDramaDialog2(this@DramaPlayActivity) }
    private val unlockDramaDialog3Lazy = lazy { UnlockDramaDialog3(this@DramaPlayActivity) }
    private val successMovieTicketDramaDialog1Lazy = lazy { SuccessMovieTicketDramaDialog1(this@DramaPlayActivity) }
    private val successMovieTicketDramaDialog2Lazy = lazy { SuccessMovieTicketDramaDialog2(this@DramaPlayActivity) }
    private val successMovieTicketDramaDialog3Lazy = lazy { SuccessMovieTicketDramaDialog3(this@DramaPlayActivity) }
    private val successMovieTicketDramaDialog5Lazy = lazy { SuccessMovieTicketDramaDialog5(this@DramaPlayActivity) }
    private val successMovieTicketDramaDialog6Lazy = lazy { SuccessMovieTicketDramaDialog6(this@DramaPlayActivity) }
    private val newUserRedPocketSuccessDialogV3Lazy = lazy { NewUserRedPocketSuccessDialogV3(this@DramaPlayActivity) }
    private val upLevelDramaDialogLazy = lazy { UpLevelDramaDialog(this@DramaPlayActivity) }
    /**
     * One Runnable instance, so the same object can be posted and later removed.
     */
    private val upLevelDramaDialogRunnableLazy = lazy {
        Runnable {
            upLevelDramaDialog.show()
        }
    }
    private val dramaOverDramaDialogLazy = lazy { DramaOverDramaDialog(this@DramaPlayActivity) }
    private val loadingV2DialogHandler: Handler get() = loadingV2DialogHandlerLazy.value
    internal val loadingV2DialogNoADHandler: Handler get() = loadingV2DialogNoADHandlerLazy.value
    private val loadingV2Dialog: LoadingV2Dialog get() = loadingV2DialogLazy.value
    internal val unlockDramaDialog: UnlockDramaDialog get() = unlockDramaDialogLazy.value
    internal val unlockDramaDialog2: UnlockDramaDialog2 get() = unlockDramaDialog2Lazy.value
    internal val unlockDramaDialog3: UnlockDramaDialog3 get() = unlockDramaDialog3Lazy.value
    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 get() = successMovieTicketDramaDialog1Lazy.value
    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 get() = successMovieTicketDramaDialog2Lazy.value
    internal val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 get() = successMovieTicketDramaDialog3Lazy.value
    internal val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 get() = successMovieTicketDramaDialog5Lazy.value
    internal val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 get() = successMovieTicketDramaDialog6Lazy.value
    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 get() = newUserRedPocketSuccessDialogV3Lazy.value
    internal val upLevelDramaDialog: UpLevelDramaDialog get() = upLevelDramaDialogLazy.value
    internal val upLevelDramaDialogRunnable: Runnable get() = upLevelDramaDialogRunnableLazy.value
    internal val dramaOverDramaDialog: DramaOverDramaDialog get() = dramaOverDramaDialogLazy.value
    /**
     * App foreground and background map to resumeScanRedPacked and pauseScanRedPacked.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    /**
     * The dialog choice waits for the asynchronous operate mode; the when expression returns the
     * configured dialog, which is then shown. Example: mode 5 from receiveAward1Success gives
     * dialog 6 with setTime(6), mode 5 otherwise gives dialog 3, and modes 8 and 9 give dialog 6
     * with setTime(8). Unlisted modes are handled like 1, 2 and 4.
     */
    private fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: (BaseDialog) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            when(it){
                1,2,4 -> {
                    successMovieTicketDramaDialog1.setCallBack(callBack)
                    successMovieTicketDramaDialog1.setDramaItem(dramaItem)
                    successMovieTicketDramaDialog1
                }
                5-> {
                    if (fromReceiveAward1Success) {
                        successMovieTicketDramaDialog6.setTime(6)
                        successMovieTicketDramaDialog6.setCallBack(callBack)
                        successMovieTicketDramaDialog6.setDramaItem(dramaItem)
                        successMovieTicketDramaDialog6
                    } else {
                        successMovieTicketDramaDialog3.setCallBack(callBack)
                        successMovieTicketDramaDialog3
                    }
                }
                6 -> {
                    successMovieTicketDramaDialog2.setCallBack(callBack)
                    successMovieTicketDramaDialog2
                }
                7 -> {
                    successMovieTicketDramaDialog5.setCallBack(callBack)
                    successMovieTicketDramaDialog5
                }
                8,9 -> {
                    successMovieTicketDramaDialog6.setTime(8)
                    successMovieTicketDramaDialog6.setCallBack(callBack)
                    successMovieTicketDramaDialog6.setDramaItem(dramaItem)
                    successMovieTicketDramaDialog6
                }
                else -> {
                    successMovieTicketDramaDialog1.setCallBack(callBack)
                    successMovieTicketDramaDialog1.setDramaItem(dramaItem)
                    successMovieTicketDramaDialog1
                }
            }.show()
        }
    }

    /**
     * An error while adding a ticket is handled the same way as a failed unlock of the episode.
     */
    override fun addMovieTicketError(
        msg: String,
        errorCode: Int,
        episode: DramaItem.Episode
    ) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * The reward is forwarded only inside the getUserMode callback, after the loading dialog is
     * hidden.
     */
    override fun addMovieTicketSuccess(
        bean: MovieTicketBalanceBean,
        count: Int,
        episode: DramaItem.Episode
    ) {
        hideLoading()
        DataCenter.instance.getUserMode {
            dramaRewardArrived(episode, bean)
        }
    }

    /**
     * After the reward is forwarded, a completed playback sends the user to the withdraw page
     * once. The ticket banner then slides to translationY 0 over 300 ms; cancelling first stops an
     * earlier animation, and its listener, from running alongside.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, bean: MovieTicketBalanceBean?) {
        hideLoading()
        dramaRewardArrived(episode, bean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.getInstance().getOperateMode {
        }
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0F).setDuration(300).setListener(MovieTicketAnimationListener(this)).start()
    }

    /**
     * A KS fragment handles the failure itself. Without one, the fallback test group shows a lock
     * icon whose click retries the ticket check, and other users have the CSJ or inner fragment
     * record the last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            if (UserGroupTestManager.getInstance().matchesFallbackGroup()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(episode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
                innerDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }

    /**
     * Runs on the UI thread because it touches views. Every handler is attached before
     * start(progressRedpackBean) is called.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        ThreadUtils2.runOnUiThread {
            doubleItRedEnvelopeViewLargePayoutsModel.onSuccessCallback = ProgressRedpackLambda7(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.startWatchVideoAction = ProgressRedpackUnlockCallback(this@DramaPlayActivity, progressRedpackBean)
            doubleItRedEnvelopeViewLargePayoutsModel.onGiveUpCallback = ProgressRedpackClickTracker(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onStartCallback = ProgressRedpackViewTracker(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onDoubleCallback = ProgressRedpackCloseTracker(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoCallback = ProgressRedpackAdTracker(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseCallback = ProgressRedpackLambda8(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onFullTipCallback = ProgressRedpackLambda9(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.onBalanceAnimEnd = {

            }
            doubleItRedEnvelopeViewLargePayoutsModel.balanceProvider = ProgressRedpackTitleCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargePayoutsModel.start(progressRedpackBean)
        }
    }

    /**
     * Same pattern as applyProgressRedpackBean: the radar view gets all its handlers before
     * setRadarData receives the bean.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        ThreadUtils2.runOnUiThread {
            doubleItRedEnvelopeViewLargeRebateModel.onWatchCallback = RadarRedpackLambda10(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onSuccessCallback = RadarRedpackPopupReportCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliClick = RadarRedpackLambda1(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.startCallback = RadarRedpackWatchCallback(this@DramaPlayActivity, radarRedpackBean)
            doubleItRedEnvelopeViewLargeRebateModel.onFullTipCallback = RadarRedpackPopupReportCallbackAlt(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceChange = RadarRedpackCloseCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onNumberChanged = RadarRedpackActionCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onClickCallback = RadarRedpackLambda11(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliSuccessCallback = RadarRedpackLambda12(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onTipCallback = RadarRedpackAbandonCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItCallback = { }
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketResult = RadarRedpackLambda13(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItResult = RadarRedpackLambda14(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onStartWatchVideo = RadarRedpackLambda15(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onWatchVideoEnd = RadarRedpackLambda16(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onTipUpdate = RadarRedpackTrackCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onValidCache = RadarRedpackCacheCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.radarDataCallback = RadarRedpackPreloadCallback(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.setRadarData(radarRedpackBean)
        }
    }

    /**
     * Wires the unlock dialog's three actions for this episode: the member action retries
     * checkUseMovieTicket, and open and close each request user statistics with their own
     * callback. The dialog is shown only after the isMemberUser callback runs.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaPlayEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData(CanNotUserMovieTicket1_1(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            checkUseMovieTicket(episode)
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData(CanNotUserMovieTicket3_1(this, episode))
        }
        pauseScanRedPacked()
        DataCenter.instance.isMemberUser {
            unlockDramaDialogShow(episode)
        }
    }

    /**
     * popTimes is the cached totalAddTicketTimes plus one, or 2 when no cache exists; for example,
     * 3 earlier additions give 4. The dialog mode is 2 for KS or the fallback group, 8 for user
     * code 8, and 1 otherwise.
     */
    internal fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaEventTracker.TrackData().apply {
            dramaItem = this@DramaPlayActivity.dramaItem
            this.eventPosition = this@DramaPlayActivity.moduleName
            this.position = this@DramaPlayActivity.moduleOrder
            this.keyword = this@DramaPlayActivity.searchKeywords
            this.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.popTimes = (DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
        }
        this.lastUnlockDramaDialogShowTrack50Data = trackData

        DramaEventTracker.reportPopupShow(trackData)
        if (ksDramaPlayFragment != null || UserGroupTestManager.getInstance().matchesFallbackGroup()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }else{
            if (UserUtil.isUserCode8(DataCenter.instance.getNewUserRedPocketValue())){
                unlockDramaDialog.show(dramaItem, episode, 8)
            }else{
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        }
    }

    /**
     * True only for a user-code-8 user whose cached totalAddTicketTimes is exactly 1. A missing
     * cache also counts as 1, so such a user with no cache gets true.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val totalAddTicketTimes =
            DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
        val newUserRedPocketValue = DataCenter.instance.getNewUserRedPocketValue()
        return UserUtil.isUserCode8(newUserRedPocketValue) && totalAddTicketTimes == 1
    }

    /**
     * Copies the award into a MovieTicketBalanceBean, including ticketCount2 into ticketDesc and
     * ticketDesc into balanceDesc, with showAfterAward set. If the up-level dialog is on screen,
     * the reward dialog waits for its dismissal, and the listener is then cleared so later
     * dismissals do not show it again.
     */
    override fun receiveAward1Success(type: Int, receiveAwardBean: ReceiveAwardBean) {
        val bean = MovieTicketBalanceBean()
        bean.balance = receiveAwardBean.balance
        bean.expNum = receiveAwardBean.expNum
        bean.expUnit = receiveAwardBean.expUnit
        bean.balanceDesc = receiveAwardBean.ticketDesc
        bean.ticketNum = receiveAwardBean.ticketNum
        bean.totalAward = receiveAwardBean.totalAward
        bean.ticketCount = receiveAwardBean.ticketCount
        bean.redPocketCount = receiveAwardBean.redPocketCount
        bean.ticketDesc = receiveAwardBean.ticketCount2
        bean.awardNo = receiveAwardBean.awardNo
        bean.showAfterAward = true
        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialog(true){
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = bean
                    needDealWithdrawGuideEvent = true
                }
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialog(true){
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = bean
                needDealWithdrawGuideEvent = true
            }
        }
    }

    /**
     * Posts DramaPlayEvent(0), then shows the new-user success dialog with the award data.
     */
    override fun receiveAwardNewUserSuccess(receiveAwardBean: ReceiveAwardBean) {
        EventBus.getDefault().post(DramaPlayEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = receiveAwardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * The guide flag is cleared before it is handled, so each arming is acted on only once. The
     * ticket request runs only when both the saved episode and bean are present.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resume2()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.refresh()
            EventBus.getDefault().post(DramaPlayEvent(1))
            isWithdrawGuideTest3CurrentEpisode?.let {
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { it2 ->
                    presenter.requestUserMovieTicket(it, it2)
                }
            }
        }
    }

    /**
     * Pauses the red-envelope views' loops, matching the resume calls in onResume.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pause2()
    }

    /**
     * The balance view gets the back press first; when it returns true, the activity stays open.
     */
    override fun onBackPressed() {
        if(dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * A different drama id rebuilds the player through initDrama. With the same id, only the
     * callback is re-attached, and the pending withdraw-guide state is replayed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.refresh()
                EventBus.getDefault().post(DramaPlayEvent(1))
                // With from equal to 1, the request needs both the episode and the bean, and
                // neither field is cleared here.
                isWithdrawGuideTest3CurrentEpisode?.let {
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let {
                        presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                    }
                }
            }else{
                // In the other path the bean is sent as null, and both fields are cleared, so the
                // request happens only once per saved episode.
                isWithdrawGuideTest3CurrentEpisode?.let {
                    EventBus.getDefault().post(DramaPlayEvent(1))
                    presenter.requestUserMovieTicket(it, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }


    /**
     * Armed by the reward callbacks and by the DramaPlayStateSubscriber event, and handled at the
     * next onResume.
     */
    private var needDealWithdrawGuideEvent = false
    /**
     * Sent to each fragment reference that is non-null.
     */
    internal fun dramaRewardArrived(episode: DramaItem.Episode, bean: MovieTicketBalanceBean?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, bean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, bean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, bean)
    }

    /**
     * Opens CPOnSPage with the ad position supplied by the presenter.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.start(this, adPositionDramaPauseVideoSplashScreen, null)
    }

    /**
     * Only arms the flag; the work happens at the next onResume, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: DramaPlayStateSubscriber) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Retries the ticket request with the last saved bean and that bean's own episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: DramaPlayActivityEventHandler) {
        EventBus.getDefault().post(DramaPlayEvent(1))
        lastLockMovieTicketBalanceBean?.let { bean ->
            presenter.requestUserMovieTicket(bean.episode, bean)
        }
    }

    /**
     * Only events with code -1 show a loading hint, which hides itself after one second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: DramaPlayActivitySubscriber) {
        if (event.code == -1) {
            showLoadingAutoHide(event.message)
        }
    }

    /**
     * Teardown runs before super.onDestroy: animations are cancelled, the red-envelope views
     * released, EventBus unregistered, and both handlers cleared, so no delayed show, hide or
     * title tick reaches the dialog after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaEventTracker.reportQuit(dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        animations.forEach { view ->
            view.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.reset()

        EventBus.getDefault().unregister(this)

        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * The presenter gets this activity as its DramaPlayView2 and reports its results back through
     * the overrides above.
     */
    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }
}
