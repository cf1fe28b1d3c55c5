/*
 * Shows a new-user popup: a carousel of recommended dramas with a claim button and an optional
 * auto-play countdown, then leads the user into a drama either through a full-screen ad or
 * straight to the play page. Nothing loads until setCallback is called; it calls requestData,
 * which fills dramaList and hands the split drama ids to RequestDataCallback, and onDataReady then
 * builds the ViewPager2 pages, reports the exposure and starts the countdown. A page tap, the
 * claim button and the end of the countdown all follow the same path: checkNeedAd, then
 * showFirstDrama or goToWatch. currentPosition, dataList and dramaList are shared across these
 * steps. Results go back to the host through TipListener, mostly by way of notifyWatchResult.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AnimationImageLoader
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Host-side hooks. onWatchResult fires with true only when goToWatch opens the play page. It
     * fires with false on an empty recommendation list, when setCallback finds data already
     * loaded, on some ad failures, and through the close dialog after an ad.
     */
    interface TipListener {
        // 点击免费领取按钮
        fun onFreeGetClick()
        // 数据加载完毕
        fun onDataBound(view: View)
        // 免费观看结果：success:是否去播放页面观看
        fun onWatchResult(view: View, success: Boolean)
        // 取消观看
        fun onWatchCancelled()
        // 倒计时结束
        fun onCountdownFinished()
    }

    companion object {
        @JvmField
        val PAGE_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // UI
    private lateinit var rootView: View

    // 布局根视图
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    // 内容容器
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    // 免费领取按钮
    private val freeGetBtnLayout: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    // 免费领取文本
    internal val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    // 标题文本
    private val titleTv1: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }

    /**
     * Shown or hidden in init according to the checkNeedAd result.
     */
    internal val videoIconView: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }

    /**
     * Its background is chosen in init: drama_new_user_tip_title_bg2 for user code 1107,
     * drama_new_user_tip_title_bg for every other code.
     */
    private val titleLayout: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    // 剩余时间
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    // 回调
    private var callback: TipListener? = null

    // 剩余时间：倒计时
    private var remainingTime = 0.0
    /**
     * Set only through setAllowFreeWatchFlag. When it is false, refreshTimeOutButton hides the
     * countdown label and never starts the timer.
     */
    private var timeOutEnabled = false

    // 倒计时定时器
    private var tickDisposable: Disposable? = null

    // Loading弹窗
    private var loadingDialog: CoverPageLoadingDialog? = null
    /**
     * A new controller is built on each pass through the full-screen ad branch of showFirstDrama,
     * replacing the previous one.
     */
    private var dramaSession: AdController? = null
    /**
     * The 500 ms timer that delays the loading dialog. dismissLoading disposes it, so a dialog
     * that has not appeared yet never appears.
     */
    private var delayDisposable: Disposable? = null

    // 当前展示的位置： 从0开始
    private var currentPosition = 0


    /**
     * The pager adapter built in setUpViewPager. It stays null until data is ready.
     */
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null

    /**
     * The RecyclerView inside ViewPager2. onPageSelected uses it to find the old and new page
     * holders so it can swap their cover masks.
     */
    private var recyclerView: RecyclerView? = null

    // 推荐配置
    internal var dramaList = mutableListOf<UserProfile.ConfigInfo.RecommendDrama>()

    // 短剧
    internal var dataList = mutableListOf<DramaItem?>()

    // 索引起始位置
    private var startIndex = 1

    // 点击事件屏蔽标志位
    private val actionInProgress = AtomicBoolean(false)

    // 首次页面选中不上报的标志位
    private var allowFreeWatch = true

    /**
     * Suffix appended after the remaining seconds in timeOutTv, in both refreshTimeOutButton and
     * onCountDownTick.
     */
    internal var unitText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created once, on the first delayed close in checkShowToast2, then reused on every later ad
     * close.
     */
    private var closeDialogView: DramaCloseDialogView? = null

    /**
     * Inflation must come first: every lazy view lookup above dereferences rootView. The lazies
     * are read right after inflation, so each one binds to its view in this inflated layout.
     */
    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleTv1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here and only tracked, instead of reaching views behind the popup.
        tipRootLayout?.setOnClickListener {
            trackClick(it)
        }
        // For source type 1 the button text from the earlier assignment is kept only for user
        // codes 1004, 1002 and 1107; other codes replace it. Every other source type always
        // replaces it.
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            if (sourceType == 1) {
                // 获取提现步骤信息
                DataCenter.getInstance().getWithdrawGuideTest { type ->
                    val userUtil = UserUtil
                    if (!userUtil.isUserCode1004(type) && !userUtil.isUserCode1002(type) && !userUtil.isUserCode1107(
                            type
                        )
                    ) {
                        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Codes 1107 and 1101–1104 enable the countdown, and every other code disables it. Only
        // 1107 gets the alternate title background.
        DataCenter.getInstance().getWithdrawGuideTest { type ->
            if (UserUtil.isUserCode1107(type)) {
                setAllowFreeWatchFlag(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isUserCode1101(type) || UserUtil.isUserCode1102(type) || UserUtil.isUserCode1103(type) || UserUtil.isUserCode1104(
                        type
                    )
                ) {
                    setAllowFreeWatchFlag(true)
                } else {
                    setAllowFreeWatchFlag(false)
                }
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        DataCenter.getInstance().getWithdrawGuideTest(UserCodeHandler(this))

        // The video icon is visible whenever the ad path will be taken on a claim.
        checkNeedAd {
            if (it) {
                videoIconView?.visibility = View.VISIBLE
            } else {
                videoIconView?.visibility = View.GONE
            }
        }

        // 点击事件
        freeGetBtnLayout?.setOnClickListener { onClickFreeGet(it) }

        // 设置导航栏颜色
        if(context is Activity){
            // Paints the navigation bar black while the popup is up; goToWatch switches it back to
            // white.
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }

    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // 日志内容，仅拼接不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The interval below emits 0, 1, 2 … one second apart, with the first tick after a full
        // second. It is observed on the main thread because onCountDownTick writes to timeOutTv.
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingTime + ""
        // 倒计时：剩余时间
        tickDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCountDownTick(it) }
    }

    /**
     * 根据用户类型直接提示，或者加载全屏广告
     */
    private fun showFirstDrama() {
        // Publishes the selected drama to DataCenter before any ad flow starts. The size check
        // skips this when currentPosition is past the end of dataList.
        if (dataList.size > currentPosition) {
            val drama = dataList[currentPosition]
            DataCenter.getInstance().setDrama(drama)
        }
        // Codes 1004, 1002 and 1107 are handed to ShowDramaConfigCallback with the fast-ad config.
        // Every other code loads a full-screen ad here.
        DataCenter.getInstance().getWithdrawGuideTest { type ->
            if (UserUtil.isUserCode1004(type) || UserUtil.isUserCode1002(type) || UserUtil.isUserCode1107(
                    type
                )
            ) {
                DataCenter.getInstance().getFastAdConfig(ShowDramaConfigCallback(this, type))

            } else {
                // 加载全屏广告
                val adRequest = AdRequest()
                // The request receives the hosting activity, or null when none can be resolved
                // from the context.
                adRequest.setActivity(getActivity())
                // The ad position string depends on the code group: one value for 1101–1104,
                // another for all remaining codes.
                if (UserUtil.isUserCode1101(type) || UserUtil.isUserCode1102(type) || UserUtil.isUserCode1103(
                        type
                    ) || UserUtil.isUserCode1104(type)
                ) {
                    adRequest.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    adRequest.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                dramaSession = AdController(adRequest)
                // compareAndSet lets only one ad load run at a time. Further taps do nothing until
                // resetClickState clears the flag after the ad shows, fails or closes.
                if (actionInProgress.compareAndSet(false, true)) {
                    // The loading dialog appears only if the ad takes longer than 500 ms to show
                    // or fail.
                    startLoadingDelay()
                    // The local copy is non-null and is the controller this listener belongs to,
                    // even if the field is reassigned later.
                    val dramaSession = dramaSession!!
                    dramaSession.setAdListener(object : AdListener3() {
                        override fun onAdFailed(msg: String?) {
                            super.onAdFailed(msg)
                            // On every failure, taps are re-enabled and the loading dialog is
                            // dismissed. Only codes 1101–1104 also show the toast and report a
                            // failed watch; other codes just return to the popup silently.
                            resetClickState()
                            if (UserUtil.isUserCode1101(type) || UserUtil.isUserCode1104(
                                    type
                                ) || UserUtil.isUserCode1103(type) || UserUtil.isUserCode1102(
                                    type
                                )
                            ) {
                                checkShowToast()
                                notifyWatchResult(false)
                            }
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            // After the ad, the user is sent to the play page first (goToWatch
                            // reports its own result). Then the optional toast and close dialog
                            // are set up, with a false result given to the dialog as its runnable.
                            goToWatch()
                            resetClickState()
                            checkShowToast2(Runnable {
                                notifyWatchResult(false)
                            })
                        }

                        override fun onAdShowed() {
                            super.onAdShowed()
                            // Once the ad is on screen, the loading dialog goes away and the click
                            // guard is released.
                            resetClickState()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // If resetClickState ran while the ad was loading, the flag is false
                            // and the loaded ad is not shown.
                            if (actionInProgress.get()) {
                                dramaSession.show(getActivity())
                            }
                        }
                    })
                    dramaSession.loadWithDefaultTimeout()
                }

            }
        }
    }

    // 检查 Toast 并根据需要显示关闭对话框
    private fun checkShowToast2(runnable: Runnable) {
        // Like checkShowToast, but it can also schedule the close dialog. The runnable reaches
        // that dialog's show call only when selectDramaAdCloseSec is set.
        DataCenter.getInstance().getFastAdConfig { data ->
            // 日志内容，仅拼接不输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data?.secondAdToast

            if (data != null) {
                val secondAdToast = data.secondAdToast
                // 检查 secondAdToast 是否为 null，并且长度大于 0
                if (secondAdToast != null && secondAdToast.length > 0) {
                    val toastDialog = DramaToastDialogView(context)

                    // 检查 selectDramaAdCloseSec 并安排关闭对话框
                    val seconds = data.selectDramaAdCloseSec
                    // Example: selectDramaAdCloseSec = 5 gives 5000 ms. That value is the third
                    // showToast argument and also the delay before the close dialog appears.
                    if (seconds != null) {
                        val delayMillis = seconds * 1000L
                        toastDialog.showToast(secondAdToast, 1000L, delayMillis)
                        // After the delay, the close dialog is built once with
                        // selectDramaAdCloseType and shown with the runnable. Later ad closes
                        // reuse the same instance.
                        ThreadUtils2.runDelayed({
                            if (closeDialogView == null) {
                                closeDialogView = DramaCloseDialogView(
                                    context,
                                    data.selectDramaAdCloseType
                                )
                            }
                            closeDialogView?.show(runnable)
                        }, delayMillis)
                    } else {
                        // With no close seconds, a toast is shown with 3000 ms as its last
                        // argument, and no close dialog is scheduled, so the runnable never runs.
                        toastDialog.showToast(secondAdToast, 1000L, 3000L)
                    }
                }
            }
        }
    }

    // 获取当前活动的 Activity
    internal fun getActivity(): Activity? {
        // The context may be a wrapper rather than an Activity; in that case ActivityUtils
        // resolves the activity behind it.
        val activity = context
        return if (activity is Activity) activity else ActivityUtils.getActivityByContext(context)
    }

    // 计算剩余时间
    private fun refreshTimeOutButton() {
        // The countdown appears only when enabled in init and when the config gives a positive
        // autoPlayDramaSec.
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig { data ->
                data?.apply {
                    // When the config is null, remainingTime keeps its previous value. Initially
                    // that value is 0, so the label is hidden.
                    remainingTime = autoPlayDramaSec.toDouble()
                }
                if (remainingTime > 0) {
                    // The timer starts only if the label exists, so a layout without timeOutTv
                    // never auto-plays.
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        // Example: autoPlayDramaSec = 5 shows "5" plus unitText before the first
                        // tick.
                        it.setText(remainingTime.toInt().toString() + unitText)
                        startCountDown()
                    }

                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    // 设置加载对话框的延迟
    private fun startLoadingDelay() {
        // Delays the loading dialog by 500 ms so fast ad loads show no spinner. The dialog itself
        // is shown on the main thread.
        delayDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoadingDialog(it) }
    }

    /**
     * Reopens the click guard taken in showFirstDrama and removes any pending or visible loading
     * dialog.
     */
    internal fun resetClickState() {
        actionInProgress.set(false)
        dismissLoading()
    }


    // 设置 ViewPager
    private fun setUpViewPager() {

        viewPager?.apply {
            // Keeps one page on each side laid out, so the neighbouring cards are bound and can
            // show inside the side padding.
            offscreenPageLimit = 1
            // ViewPager2 holds its pages in a RecyclerView, which is its first child.
            val recyclerView = getChildAt(0) as RecyclerView
            // 为RecyclerView设置padding
            val padding = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_70)
            // 70 dp of horizontal padding, with clipToPadding turned off, lets the neighbouring
            // pages peek in at both edges.
            recyclerView.setPadding(padding, 0, padding, 0)
            // 设置clipToPadding为false
            recyclerView.clipToPadding = false
            this@NewUserTipView.recyclerView = recyclerView
            // 页面切换动画
            setPageTransformer(ViewPagerTransformer())

            // 页面切换回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // The old index is taken before currentPosition changes, so the previous
                    // page's mask can be hidden.
                    val oldPosition = currentPosition
                    currentPosition = position

                    // 刷新遮罩背景
                    this@NewUserTipView.recyclerView?.let { pageRecyclerView ->
                        val oldHolder =
                            pageRecyclerView.findViewHolderForAdapterPosition(oldPosition) as? NewUserTipHolder
                        oldHolder?.hideCoverBg()
                        // Posted so the new holder is looked up after the pending layout pass,
                        // when it is more likely to be attached.
                        pageRecyclerView.post {
                            val newHolder =
                                pageRecyclerView.findViewHolderForAdapterPosition(currentPosition) as? NewUserTipHolder
                            newHolder?.showCoverBg()
                        }
                    }
                    // 求出currentPosition对应的短剧
                    val drama = if (currentPosition < dataList.size) {
                        dataList[currentPosition]
                    } else {
                        null
                    }
                    // allowFreeWatch starts true, so the first selection (from
                    // setCurrentItem(startIndex)) only clears the flag. Every later swipe is
                    // reported as a popup click.
                    if (!allowFreeWatch) {
                        DramaEventTracker.reportPopupButtonClick(
                            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1, "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        SensorsEventReporter.reportPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            drama
                        )
                    } else {
                        // 首次选中不上报
                        allowFreeWatch = false
                    }
                    // 曝光
                    ComponentManager.getInstance().getMainService()
                        .runTask {
                            // Exposure is reported for every selection, including the first one.
                            DramaEventTracker.reportDramaView(
                                drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1, ""
                            )
                        }
                }
            })


            // There is one page per dramaList entry. dataList is matched by index and may be
            // shorter, in which case the page gets a null drama.
            val tipAdapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int {
                    return dramaList.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama = if (position < dataList.size) {
                        dataList[position]
                    } else {
                        null
                    }
                    // 免费看
                    holder.itemView.setOnClickListener {
                        disposeTickTimer()
                        callback?.onFreeGetClick()
                        // 求出position对应的短剧
                        val drama = if (position < dataList.size) {
                            dataList[position]
                        } else {
                            null
                        }
                        // 埋点：点击
                        DramaEventTracker.reportDramaClick(
                            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1, ""
                        )
                        SensorsEventReporter.reportPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            drama
                        )

                        // 判断是否需要走广告
                        checkNeedAd {
                            if (it) {
                                // 加载全屏广告 去播放页面
                                showFirstDrama()
                            } else {
                                // 免广告
                                goToWatch()
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Binds the recommendation at this position together with its matching
                    // DramaItem, which can be null.
                    holder.onBind(dramaList[position], drama)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_new_user_tip_holder, parent, false
                    )
                    return NewUserTipHolder(view)
                }

            }
            // setCurrentItem below starts the pager on startIndex, which defaults to 1 unless an
            // item is marked as the centre.
            this@NewUserTipView.adapter = tipAdapter
            setAdapter(tipAdapter)
            // 设置初始值
            setCurrentItem(startIndex, false)

        }
    }

    // 判断是否需要走广告
    private fun checkNeedAd(function: (Boolean) -> Unit) {
        // Waits for the withdraw-guide lookup, then passes true, so callers take the
        // showFirstDrama branch.
        DataCenter.getInstance().getWithdrawGuideTest {
            function(true)
        }
    }

    // 请求推荐短剧
    private fun requestData() {
        // An empty list ends the flow right away with a false watch result. The pager is never
        // built and dramaList keeps its old contents.
        DataCenter.getInstance().getNewUserRecommend { data ->
            if (data.isEmpty()) {
                // 日志内容，仅解码不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback?.onWatchResult(this@NewUserTipView, false)
                return@getNewUserRecommend
            }

            // 将数据添加到dramaList
            dramaList.clear() // 清空旧数据
            // The previous contents are cleared first, so a repeated request replaces the list
            // instead of appending to it.
            dramaList.addAll(data) // 添加新数据

            // 按id前缀分成两组
            val otherIds = mutableListOf<String>()
            val drama1Ids = mutableListOf<String>()
            // 找到中间位置
            data.forEachIndexed { index, item ->
                val id = item.id
                // Ids with the drama prefix go to otherIds and the rest go to drama1Ids; order
                // within each group follows the response.
                val isExternal = DramaUtil.hasDramaPrefix(id)
                if (isExternal) {
                    otherIds.add(id)
                } else {
                    drama1Ids.add(id)
                }
                // The last item with center == 1 wins. For example, if indexes 0 and 3 are both
                // marked, startIndex becomes 3; if none is marked, startIndex stays 1.
                if (item.center == 1) {
                    startIndex = index
                }
            }
            // Both id groups and this view go to RequestDataCallback together with the source
            // type.
            DataCenter.getInstance().getDramaSourceType(RequestDataCallback(drama1Ids, otherIds, this))
        }
    }

    // 数据就绪后展示并上报曝光
    internal fun onDataReady(type: Int, list: List<UserProfile.ConfigInfo.RecommendDrama>) {
        // The pager must exist before the host is told data is bound, and before the exposure task
        // reads currentPosition.
        setUpViewPager()
        updateTopMargin(type, list)
        callback?.onDataBound(this)
        val drama = if (currentPosition < dataList.size) {
            dataList[currentPosition]
        } else {
            null
        }
        ComponentManager.getInstance().getMainService()
            .runTask {
                // Reports the popup exposure for the current drama. The countdown button is
                // refreshed only after this, so it starts with the first display.
                DramaEventTracker.reportPopupShowName(
                    drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    currentPosition + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                SensorsEventReporter.reportPopEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), drama)

                // 第一次展示弹框的时候，刷新按钮
                refreshTimeOutButton()
            }
    }

    // 显示加载弹窗
    private fun showLoadingDialog(it: Long?) {
        // The dialog is created on first use and reused after that; creating it requires a
        // resolvable activity.
        if (loadingDialog == null) {
            val context = getActivity()!!
            loadingDialog = CoverPageLoadingDialog(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false)
        }
        loadingDialog?.show()
    }

    // 点击免费领取的处理
    private fun onClickFreeGet(view: View) {
        // Stops the countdown first, so the automatic end cannot start a second watch flow while
        // this one runs.
        disposeTickTimer()
        callback?.onFreeGetClick()
        // 求出currentPosition对应的短剧
        val drama = if (currentPosition < dataList.size) {
            dataList[currentPosition]
        } else {
            null
        }
        // 埋点：点击
        DramaEventTracker.reportPopupButtonClick(
            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        SensorsEventReporter.reportPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            drama
        )

        // 判断是否需要走广告
        checkNeedAd {
            if (it) {
                // 加载全屏广告 去播放页面
                showFirstDrama()
            } else {
                // 免广告
                goToWatch()
            }
        }

        // Sends the click to the analytics SDK's auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // 隐藏加载弹窗
    private fun dismissLoading() {
        // 销毁
        delayDisposable?.dispose()
        // Disposing the timer first keeps a pending show from firing after this dismiss.
        loadingDialog?.dismiss()
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // 描述
        private val descTv by lazy { itemView.findViewById<TextView?>(R.id.description_tv) }

        // 封面
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_image_view) }

        // 遮罩背景
        private val coverBgV by lazy { itemView.findViewById<View?>(R.id.cover_bg_v) }

        // 绑定数据
        fun onBind(recommend: UserProfile.ConfigInfo.RecommendDrama, drama: DramaItem?) {
            // 封面图
            if (drama != null) {
                // The cover image comes from getPlayUrl(); a null value is passed on as "".
                AnimationImageLoader.loadImage(
                    itemView.context, coverRiv, drama.getPlayUrl() ?: ""
                )
            }
            var description: String? = ""
            // The recommendation text takes priority. Otherwise the drama's getCoverUrl() value is
            // used, and if both are empty the description view is hidden.
            if (!TextUtils.isEmpty(recommend.recommendation)) {
                description = recommend.recommendation ?: ""
            } else if (drama != null) {
                val title = drama.getCoverUrl()
                if (!TextUtils.isEmpty(title)) {
                    description = title ?: ""
                }
            }

            // 描述文本
            descTv?.let {
                if (!TextUtils.isEmpty(description)) {
                    it.text = description
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }


    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f // 最小缩放比例
        private val mDefaultScale = 1.0f // 默认缩放比例

        /**
         * Position is the page's offset from the centre, in page widths. Example: -0.5 gives 0.7 +
         * 0.5 × 0.3 = 0.85, pivoting on the right edge; 0.5 gives 0.85, pivoting on the left edge.
         * Both pages shrink toward the centre page, which stays at scale 1.0.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()

            if (position < -1) {
                // 页面在屏幕左侧以外
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                // Beyond one page to the left, the page is held at the minimum scale and pivots on
                // its right edge.
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) {
                // 页面在屏幕内
                if (position < 0) {
                    // 左侧页面逐渐缩小
                    val scaleFactor = mMinScale + (1 + position) * (mDefaultScale - mMinScale)
                    page.scaleX = scaleFactor

                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else {
                    // 右侧页面逐渐放大
                    val scaleFactor = mMinScale + (1 - position) * (mDefaultScale - mMinScale)
                    page.pivotX = 0f
                    page.scaleX = scaleFactor

                    page.scaleY = scaleFactor
                }
            } else {
                // 页面在屏幕右侧以外
                page.pivotX = 0f
                // Beyond one page to the right, the page is held at the minimum scale and pivots
                // on its left edge.
                page.scaleX = mMinScale
                page.scaleY = mMinScale

            }

        }
    }


    /**
     * Shows the second-ad toast with 1000 ms as both timing arguments. It never creates a close
     * dialog.
     */
    internal fun checkShowToast() {
        DataCenter.getInstance().getFastAdConfig { data ->
            // 日志内容，仅拼接不输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data?.secondAdToast

            if (data != null) {
                val secondAdToast = data.secondAdToast
                // 检查 secondAdToast 是否为 null，并且长度大于 0
                if (secondAdToast != null && secondAdToast.length > 0) {
                    DramaToastDialogView(
                        context
                    ).showToast(secondAdToast, 1000L, 1000L)
                }
            }
        }
    }


    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType { data ->
            var success = false
            // Only source type 1 opens the play page. Other types cancel, and the result is false.
            if (data == 1) {
                // 跳转到播放页面
                if (currentPosition < dataList.size) {
                    // Opens the drama at currentPosition, using id 0 when the item is null, with
                    // its one-based position.
                    DramaPlayActivity.openDramaPlay(
                        (dataList[currentPosition]?.getDramaId() ?: 0)
                            .toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentPosition + 1,
                        "",
                        context
                    )
                   // Stays false when currentPosition is past the end of dataList, even for source
                   // type 1.
                   success =true
                }
            } else {
                callback?.onWatchCancelled()
            }

            if(context is Activity){
                // Restores a white navigation bar, replacing the black one set in init.
                BarUtils.setNavBarColor(context as Activity, ContextCompat.getColor(context, R.color.color_ffffff))
            }
            // Reports the result on every path through goToWatch.
            notifyWatchResult(success)

        }
    }


    // 销毁倒计时
    private fun disposeTickTimer() {
        tickDisposable?.dispose()
    }


    // 是否显示倒计时
    fun setAllowFreeWatchFlag(flag: Boolean) {
        // Decides whether refreshTimeOutButton shows and runs the countdown.
        timeOutEnabled = flag
    }

    fun notifyWatchResult(status: Boolean) {
        callback?.onWatchResult(this@NewUserTipView, status)
    }

    // 更新按钮顶部间距
    private fun updateTopMargin(
        drugType: Int,
        list: List<UserProfile.ConfigInfo.RecommendDrama>
    ) {
        // hasLongText stays true only when no item has recommendation text and, for type 1, no
        // DramaItem has a getCoverUrl() value. For example, one non-empty recommendation sets the
        // margin to 20 dp.
        var hasLongText = true
        for (drama in list) {
            if (!TextUtils.isEmpty(drama.recommendation)) {
                hasLongText = false
                break
            }
        }
        if (drugType == 1 && hasLongText) {
            for (item in dataList) {
                val description = item?.getCoverUrl()
                if (!TextUtils.isEmpty(description)) {
                    hasLongText = false
                    break
                }
            }
        }
        freeGetBtnLayout?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            if (hasLongText) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20)
            }
            // Reassigning layoutParams triggers a new layout with the changed margin.
            it.layoutParams = layoutParams
        }
    }

    fun getCallback() = callback
    fun setCallback(callback: TipListener?) {
        this.callback = callback
        // Setting the callback is what starts loading. If data is already present, the host
        // immediately gets a false watch result instead.
        if (dramaList.isEmpty()) {
            requestData()
        } else {
            notifyWatchResult(false)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown and any loading dialog when the view leaves the window. An ad
        // controller that is still loading is left as it is.
        disposeTickTimer()
        dismissLoading()
    }

    // 自动倒计时结束
    private fun onAutoCountDownEnd() {
        // Same flow as a claim tap, except the host is told the countdown finished rather than
        // that the button was clicked.
        callback?.onCountdownFinished()
        // 求出currentPosition对应的短剧
        val drama = if (currentPosition < dataList.size) {
            dataList[currentPosition]
        } else {
            null
        }
        // 埋点：点击
        DramaEventTracker.reportPopupButtonClick(
            drama, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        SensorsEventReporter.reportPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            drama
        )

        // 如果不需要广告,跳转播放页面; 否则加载广告
        checkNeedAd {
            if (it) {
                // 加载全屏广告 去播放页面
                showFirstDrama()
            } else
            // 免广告
                goToWatch()
        }
    }

    private fun onCountDownTick(it: Long) {
        // 日志内容，仅拼接不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        // Example: remainingTime = 5. Ticks 0, 1, 2, 3 and 4 display 4, 3, 2, 1 and 0. Tick 4
        // arrives five seconds after the start and triggers the automatic watch flow.
        val total = ((remainingTime - 1) - it).toInt()
        timeOutTv?.setText(total.toString() + unitText)

        // 判断是否倒计时结束
        if (total <= 0) {
            disposeTickTimer()
            onAutoCountDownEnd()
        }
    }

    private fun trackClick(rootView: View) {
        // Tracks taps on the popup background as clicks for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(rootView)
    }
}
