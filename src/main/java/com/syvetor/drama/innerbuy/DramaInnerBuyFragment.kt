/*
 * Runs an in-app purchase page: a carousel of drama items that advances on its own, a three-column
 * grid of goods, a choice of pay type and a pulsing confirm button that starts payment.
 * onViewCreated wires the listeners and asks the presenter for carousel items and goods, and the
 * presenter answers through carouselDramasCallback and goodsListCallback. Tapping a goods item
 * runs goodsSelectedCallback, which fills the price, protocol and description views and lets
 * checkPayTypeViewShow set selectedPayType. Confirm runs onConfirmClick, which calls
 * presenter.payForCommodity behind the isPaying guard; orderWithCommodityCallback clears that
 * guard and shows the result. The back key and back view share the once-only retention dialog
 * logic.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.pack.view.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AnalyticsEventTracker
import unnamed.AppHelper2
import unnamed.AppPrefs
import unnamed.BlurCache
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.RouterUtils
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastUtil
import unnamed.UserProfile.MemberInfo.MemberGoodsConfig

/**
 * 内购页
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
open class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {


    /**
     * Injected by ARouter under the key activity_page_entry. Every analytics call on this page
     * passes it as the page entry; it stays empty when the route supplies nothing.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Each lazy view property resolves against the fragment's view the first time it is read and
     * keeps that result. A first read while view is null therefore caches null for the life of the
     * fragment.
     */
    private val backView: View? by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }

    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    /**
     * Set to true only by a successful orderWithCommodityCallback. Once true, back navigation
     * closes the page directly instead of offering the retention dialog.
     */
    private var isPaySuccess: Boolean = false

    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }

    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    private val protocolTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }

    private val productDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }

    /**
     * Built on the first showStayDialog call and then reused. The first goods holder's countdown
     * writes into its expireTime.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    /** 选择的支付方式 @see MemberGoodsConfig.PAY_TYPE_PRIMARY or MemberGoodsConfig.PAY_TYPE_SECONDARY */
    private var selectedPayType: Int = 0

    /**
     * Written by goodsSelectedCallback. It is read by the confirm button, by checkPayTypeViewShow
     * and by the payment-result analytics.
     */
    private var selectedGoodsConfig: MemberGoodsConfig? = null

    /**
     * The RecyclerView inside ViewPager2, cached by setUpViewPager so page callbacks can look up
     * holders by adapter position.
     */
    private var viewPagerRecyclerView: RecyclerView? = null

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * Auto-advance subscription. startDramaLoop disposes and replaces it, and onDestroy disposes
     * it.
     */
    private var dramaLooper: Disposable? = null

    /**
     * Index of the selected carousel page, updated in onPageSelected. Both the auto-advance loop
     * and the wrap-around jumps read it.
     */
    private var dramaCurPosition: Int = 0

    /**
     * True only while ViewPager2 reports SCROLL_STATE_DRAGGING. Together with touchTimeMillis it
     * pauses auto-advance.
     */
    private var isDramaDragging: Boolean = false

    /**
     * Time the last drag began. The loop skips ticks until 3000 ms have passed since this moment;
     * 0 means no drag has happened yet.
     */
    private var touchTimeMillis: Long = 0

    /**
     * Created in onViewCreated and cleared in onDestroy. While it is null, drama holders skip
     * loading images and page selection leaves the background unchanged.
     */
    private var blurHelper: BlurCache? = null

    private var paySuccessDialog: DramaPaySuccessDialog? = null

    private val tvZfb1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }

    /**
     * Looked up in the page layout by id rather than created as a window. Its dismiss() result
     * tells onBackPressed whether it consumed the back press.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    /**
     * 选中效果的动态指定位置
     */
    private var dramaDefaultSelectedPosition: Int = 1
    /**
     * Stays true until the first onPageSelected finishes. On that first selection the cover
     * highlight is posted, because the holder may not be laid out yet.
     */
    private var isInitSelected = true

    /**
     * Receives the fragment and whether payment succeeded. onCloseCallback invokes it through
     * mInnerBuyCallback.
     */
    interface InnerBuyCloseCallback {
        fun onClosed(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * Backing list for the carousel adapter. carouselDramasCallback replaces its contents with the
     * non-null items.
     */
    private var mDramaItemList: MutableList<DramaItem> = mutableListOf()

    private var mGoodsList: MutableList<MemberGoodsConfig> = mutableListOf()
    /**
     * Adapter position of the highlighted goods item; -1 means nothing has been selected yet.
     */
    private var mGoodsSelectedPosition: Int = -1

    /** 是否支付中 */
    private val isPaying: AtomicBoolean = AtomicBoolean(false)

    /** 支付方式 1微信 2支付宝 */
    private var payMode: Int = -1

    /**
     * Created on first use. context!! throws if the fragment is not attached at that moment.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false , false)
    }
    private var loadingV2DialogTitleNew = ""
    /**
     * A no-argument Handler binds to the Looper of the thread that first reads this property. It
     * drives the repeating loading-title updates.
     */
    private val loadingV2DialogHandler:Handler by lazy {
        Handler()
    }

    /**
     * The pending delayed payment check posted by onResume. onConfirmClick and
     * orderWithCommodityCallback remove it before doing their own work.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * 获取 layout 布局文件ID
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * 初始化 presenter
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        // The presenter receives this fragment both as a constructor argument and through setView.
        return DramaInnerBuyPresenter(this).also {
            it.setView(this)
        }
    }
    /**
     * The dialog is built only once, so the goods it offers come from mGoodsList at that moment.
     * It takes the first goods with memberType 1, or else the first goods in the list. If the list
     * is empty then, stayGoods stays null and the pay button only records analytics. If activity
     * is null, nothing is built or shown.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it).apply {
                    var stayGoods: MemberGoodsConfig? = null
                    for (goods in mGoodsList) {
                        if (goods.memberType == 1) {
                            stayGoods = goods
                            break
                        }
                    }
                    // Fallback when no goods has memberType 1. The price shown is firstPrice when
                    // it is non-empty, otherwise unitPrice.
                    if (stayGoods == null && !mGoodsList.isEmpty()) {
                        stayGoods = mGoodsList[0]
                    }
                    stayGoods?.let { goods ->
                        val nowPrice = if (!TextUtils.isEmpty(goods.firstPrice)) {
                            goods.firstPrice
                        } else {
                            goods.unitPrice
                        }
                        openNowPrice = nowPrice ?: ""
                    }
                    // Pays for stayGoods with PAY_TYPE_SECONDARY, whatever pay type is selected on
                    // the page.
                    onPayCallback = Runnable {
                        AnalyticsEventTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        stayGoods?.let { c ->
                            onConfirmClick(MemberGoodsConfig.PAY_TYPE_SECONDARY, c)
                        }
                    }
                    // Leaving from the dialog closes the page and reports the payment as
                    // unsuccessful.
                    onLeaveCallback = Runnable {
                        AnalyticsEventTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        onCloseCallback(false)
                    }
                    onCloseCallback = Runnable {
                        AnalyticsEventTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    onShowCallback = Runnable {
                        AnalyticsEventTracker.trackPopExpose(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * An empty list is ignored, and the previous goods remain. The click is posted so it runs
     * after layout has created the holder for position 0. performClick then runs the same
     * selection path as a user tap, which fills the price and pay-type views.
     */
    override fun goodsListCallback(goodsList: List<MemberGoodsConfig>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recyclerView ->
                recyclerView.post {
                    recyclerView.findViewHolderForAdapterPosition(0)?.let { viewHolder ->
                        if (viewHolder is InnerBuyGoodsHolder) {
                            viewHolder.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * centerPosition is stored before setUpViewPager, because that method uses it as the initial
     * page. Null items are dropped, so positions refer to the filtered list. An empty list leaves
     * the carousel and the loop untouched.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem?>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition

            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList.filterNotNull())
            setUpViewPager()

            ComponentManager.getInstance().getExecutor().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.run {
            // Three columns with vertical scrolling turned off, so the grid does not scroll inside
            // the page.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // Adds 12dp of spacing between columns and between rows, with no outer edge values.
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtil.getDimen(R.dimen.gz_dp_12),
                    DimenUtil.getDimen(R.dimen.gz_dp_12),
                    0,
                    0
                )
            )

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                // The click highlights this holder and hands its goods to goodsSelectedCallback.
                // It then un-highlights the previous holder, if one exists and is currently on
                // screen, and records the new position. The goods come from the position captured
                // at bind time, while the stored position comes from bindingAdapterPosition.
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val selectedTips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.let {
                                if (it is InnerBuyGoodsHolder) {
                                    it.setSelected(false)
                                }
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // Only position 0, and only when resolveGroupLevel() is true, forwards its
                    // countdown text to the retention dialog.
                    if (UserGroupTestManager.getInstance().resolveGroupLevel() && position == 0) {
                        holder.expireTimeCallback = { timeFormat ->
                            stayDialog?.expireTime = timeFormat
                        }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )
                }
            }
            adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.run {
            // Keeps one page on each side bound. With the padding below, neighbouring covers stay
            // visible beside the centre page.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                DimenUtil.getDimen(R.dimen.gz_dp_85).let { margin ->
                    setPadding(margin, 0, margin, 0)
                    clipToPadding = false
                }
                viewPagerRecyclerView = this
            }

            setPageTransformer(InnerBuyViewPagerTransformer())

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    // Every drag start refreshes touchTimeMillis, and any other state clears the
                    // dragging flag.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val count: Int = viewPagerAdapter?.itemCount ?: 0
                    // Example with count 8, so positions 0 to 7. Coming to rest on 0 jumps to 4,
                    // on 1 jumps to 5, on 6 jumps to 2, and on 7 jumps to 3. Lists with fewer than
                    // 6 items never jump.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && count >= 6) {
                        // item 至少6个时循环：前两个和后两个不参与循环，停在它们上时无动画跳到中间对应的位置
                        if (dramaCurPosition == 0) {
                            // 位置 0 跳到位置 N-4，setCurrentItem 的第二个参数为 false 时跳转不显示动画
                            setCurrentItem(count - 4, false)
                        } else if (dramaCurPosition == 1) {
                            // 位置 1 跳到位置 N-3
                            setCurrentItem(count - 3, false)
                        } else if (dramaCurPosition == count - 2) {
                            // 位置 N-2 跳到位置 2
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == count - 1) {
                            // 位置 N-1 跳到位置 3
                            setCurrentItem(3, false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the old position so its holder's cover background can be hidden before
                    // the new one is shown.
                    val lastPos = dramaCurPosition
                    dramaCurPosition = position

                    viewPagerRecyclerView?.let { view ->
                        // 隐藏之前 ViewHolder 的封面背景
                        view.findViewHolderForAdapterPosition(lastPos)?.let { viewHolder ->
                            if (viewHolder is InnerBuyDramaHolder) {
                                viewHolder.hideCoverBg()
                            }
                        }

                        // On the first selection, the holder for the new position may not exist
                        // yet, so the lookup waits for the next frame.
                        if (isInitSelected) {
                            view.post {
                                view.findViewHolderForAdapterPosition(dramaCurPosition)?.let { viewHolder ->
                                    if (viewHolder is InnerBuyDramaHolder) {
                                        viewHolder.showCoverBg()
                                    }
                                }
                            }
                        } else {
                            // 执行当前 ViewHolder 的操作
                            view.findViewHolderForAdapterPosition(dramaCurPosition)?.let { viewHolder ->
                                if (viewHolder is InnerBuyDramaHolder) {
                                    viewHolder.showCoverBg()
                                }
                            }
                        }
                    }

                    // The bounds check keeps the text and background updates off positions the
                    // list does not have. The name and desc views and the blurred background
                    // follow the selected item; a blank playUrl leaves the background as it was.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item: DramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = item.title ?: ""
                        dramaDescTv?.text = item.coverUrl ?: ""

                        dramaCoverBgIv?.let { imageView ->
                            val helper = blurHelper
                            val coverUrl = item.playUrl ?: ""
                            if (!TextUtils.isEmpty(coverUrl) && helper != null) {
                                helper.showCached(imageView, coverUrl)
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            // getOrNull hands null to the holder for an out-of-range position instead of throwing.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(mDramaItemList.getOrNull(position))
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }
            }
            adapter = viewPagerAdapter

            // Set after the adapter is assigned, so the jump has pages to land on. Passing false
            // means no animation, and the first page selection that follows runs the
            // isInitSelected path.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * 关闭页面回调
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        // Records the analytics event first, then hands the result to the host through the
        // callback.
        AnalyticsEventTracker.trackPageShow(activityPageEntry) //关闭弹窗
        mInnerBuyCallback?.onClosed(this, isPaySuccess)
    }

    /**
     * Built once and reused. Closing it reports the page as closed with a successful payment.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).also { dlg ->
                    dlg.closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Runs from a goods click and from the automatic first-item click. It stores the goods before
     * checkPayTypeViewShow, because that method reads the selectedGoodsConfig field.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoodsConfig) {
        this.selectedGoodsConfig = selectedGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig)
        // The price is firstPrice when non-empty, otherwise unitPrice, otherwise an empty string.
        // The confirm text is that price followed by a decoded suffix.
        val nowPrice = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        } ?: ""
        confirmTv?.text = "" + nowPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // For memberType 1, the protocol text is hidden when isAvailable() is true and uses the
        // two-link text. Every other goods type always shows the single-link text.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isAvailable()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.let {
                it.text = DramaStringUtil.createTwoSegmentLinkText()
                // LinkMovementMethod makes the link spans respond to taps, and the transparent
                // highlight removes the tint shown on press.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.let {
                it.text = DramaStringUtil.createSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }

        // A blank subDesc hides the description view instead of leaving old text on screen.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        // The analytics call runs on the component executor, off the calling thread.
        ComponentManager.getInstance().getExecutor().execute {
            AnalyticsEventTracker.trackGoodsEvent(activityPageEntry, selectedGoodsConfig) //选中商品
        }
    }

    /**
     * When both pay types are supported, the two-row layout is shown. A non-zero defaultPayType
     * sets the choice to effectivePayType. PRIMARY falls back to SECONDARY when the permission
     * check fails and SECONDARY is in payTypes. With defaultPayType 0, a first visit gives 0,
     * which becomes PRIMARY; a later visit keeps the previous choice. performClick then runs the
     * row's listener so the selector images match.
     */
    private fun checkPayTypeViewShow(goods: MemberGoodsConfig) {
        if (goods.supportsSecondaryPayType() && goods.supportsPrimaryPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            //选中哪个支付方式
            selectedGoodsConfig?.let { c ->
                if (c.defaultPayType != 0) {
                    selectedPayType = c.effectivePayType

                    if (selectedPayType == MemberGoodsConfig.PAY_TYPE_PRIMARY) {
                        val ctx = context
                        if (!AppHelper2.isPermissionGranted(ctx)) {
                            if (c.payTypes.contains(MemberGoodsConfig.PAY_TYPE_SECONDARY)) {
                                selectedPayType = MemberGoodsConfig.PAY_TYPE_SECONDARY
                            }
                        }
                    }
                }
            }

            if (selectedPayType != MemberGoodsConfig.PAY_TYPE_SECONDARY && selectedPayType != MemberGoodsConfig.PAY_TYPE_PRIMARY) {
                selectedPayType = MemberGoodsConfig.PAY_TYPE_PRIMARY
            }
            if (selectedPayType == MemberGoodsConfig.PAY_TYPE_PRIMARY) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goods.supportsSecondaryPayType()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.supportsPrimaryPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Cancels any pending resume check before starting a new payment attempt. The return inside
     * run exits onConfirmClick, because run is inline. PRIMARY without the permission only shows a
     * toast.
     */
    private fun onConfirmClick(payType: Int, selectedGoodsConfig: MemberGoodsConfig?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallback(it)
        }

        run {
            if (payType == MemberGoodsConfig.PAY_TYPE_PRIMARY
                && !AppHelper2.isPermissionGranted(context)
            ) {
                ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        activity?.let { act ->
            selectedGoodsConfig?.let { c ->
                if (payType == MemberGoodsConfig.PAY_TYPE_SECONDARY) {
                    payMode = 2
                } else if (payType == MemberGoodsConfig.PAY_TYPE_PRIMARY) {
                    payMode = 1
                }
                if (payMode != -1) {
                    // compareAndSet lets only one payment request start at a time; further taps
                    // are ignored until the result callback resets the flag. Nothing happens when
                    // activity or the goods is null.
                    if (isPaying.compareAndSet(false, true)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        presenter.payForCommodity(act, c.commodityId, payMode)
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * Hides loading and reports the outcome. Success marks the page as paid, hides the retention
     * dialog and shows the success dialog. A failure toasts the returned message, or a decoded
     * default when the message is empty. isPaying is reset on every path, so a new attempt becomes
     * possible.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallback(it)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        var errMsg = ""
        if (success) {
            // 支付成功后展示成功弹窗
            this.isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            errMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(value)) {
            ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            errMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ToastUtil.showToast(context, value)
            errMsg = value ?: ""
        }
        isPaying.set(false)
        AnalyticsEventTracker.trackSupplierReturn(activityPageEntry, selectedGoodsConfig, errMsg)
    }

    /**
     * 拦截返回键
     */
    override fun onBackPressed(): Boolean {
        // The customer dialog gets the back press first when dismiss() reports true. Next comes
        // the retention dialog, at most once per fragment and only before a successful payment.
        // Otherwise the page closes. Returning true in every branch means this fragment always
        // consumes the back press.
        if (dramaCustomer1Dialog?.dismiss() == true) {
            return true
        } else if (UserGroupTestManager.getInstance().resolveGroupLevel() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(false)
        }
        return true
    }

    /**
     * Shared by the back key and the back view, so the retention dialog appears once across both.
     */
    private var isHadShowStayDialog = false

    /**
     * Disposing the loop and clearing the handler stops the auto-advance and the loading-title
     * updates; the success dialog is dismissed and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clear()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Only for payMode 1 with a payment still marked in progress, it waits 2000 ms and then asks
     * the presenter to refresh. isPaying is checked again inside the runnable, because the result
     * callback may have arrived during the wait.
     */
    override fun onResume() {
        super.onResume()

        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                ThreadUtils2.removeCallback(it)
            }

            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                ThreadUtils2.postDelayed(checkPayRunnable, 2000)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPrefs.recordStatsVisit()

        // An empty listener makes the root view clickable, so taps on blank areas stop here and do
        // not reach views underneath.
        view.setOnClickListener {
        }
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        val pageShowTips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        ComponentManager.getInstance().getExecutor().execute {
            AnalyticsEventTracker.trackPageView(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Uses the same rule as onBackPressed: the retention dialog at most once, then closing.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().resolveGroupLevel() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
        }

        customerServiceView?.setOnClickListener {
            RouterUtils.navigateByUri(DramaRouterPath.buildWebUrl(), context)
        }

        // The one-row options only set the type. The two-row options also swap the selected and
        // unselected backgrounds of both markers.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoodsConfig.PAY_TYPE_SECONDARY
        }

        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoodsConfig.PAY_TYPE_SECONDARY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoodsConfig.PAY_TYPE_PRIMARY
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoodsConfig.PAY_TYPE_PRIMARY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // The goods-detail event is always tracked, and nothing else happens when no goods is
        // selected. memberType 1 with isAvailable() binds the customer dialog instead of paying;
        // other goods pay with the current type.
        confirmTv?.setOnClickListener {
            AnalyticsEventTracker.trackGoodsDetail(activityPageEntry, selectedGoodsConfig)

            selectedGoodsConfig?.let { c ->
                if (c.memberType == 1
                    && UserGroupTestManager.getInstance().isAvailable()
                ) {
                    dramaCustomer1Dialog?.run {
                        bindContent(selectedGoodsConfig, activityPageEntry)
                    }
                    return@setOnClickListener
                }

                onConfirmClick(
                    selectedPayType,
                    selectedGoodsConfig
                )
            }
        }
        // This is the same view as customerServiceView, and a View keeps only one click listener,
        // so this listener is the one that runs on tap.
        view.findViewById<View>(R.id.customer_service_view)?.setOnClickListener {
            DramaRouterPath.openDramaPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Must exist before the carousel is bound, because both the holders and page selection use
        // it.
        blurHelper = BlurCache(8f, 0.8f)

        // Both requests answer asynchronously through carouselDramasCallback and
        // goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()

        // The lambda reads selectedPayType and selectedGoodsConfig when it runs, not when it is
        // passed, so it pays with whatever is selected at that time.
        activity?.let { act ->
            dramaCustomer1Dialog?.show(act) {
                onConfirmClick(
                    selectedPayType,
                    selectedGoodsConfig
                )
            }
        }
        AppPrefs.markCheckedToday()
    }

    /**
     * Declared inner so binding can reach the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * INVISIBLE rather than GONE keeps the layout unchanged while onPageSelected moves the
         * highlight between pages.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the views as they were, which on a recycled holder means the previous
         * content stays.
         */
        fun onBind(item: DramaItem?) {
            item?.let { dramaItem ->
                val playUrl = dramaItem.playUrl
                if (!TextUtils.isEmpty(playUrl)) {
                    coverRiv?.let { riv ->
                        blurHelper?.load2(itemView.context, riv, playUrl)
                    }
                }
                playCountTv?.text = DecimalUtils.formatCount(dramaItem.heatNum)
            }
        }
    }

    /**
     * A nested class with no fragment reference; it pushes its countdown text out only through
     * expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        /**
         * Both colours are parsed when the holder is constructed, so an unparseable value would
         * throw at holder creation. setSelected switches between them.
         */
        private val originPriceSelectedColor = (Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        private val originPriceUnSelectedColor = (Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        private var mBean: MemberGoodsConfig? = null
        private var timberDisposable: Disposable? = null
        /**
         * Set only for position 0 when resolveGroupLevel() is true, and called on each countdown
         * tick with the formatted text.
         */
        var expireTimeCallback: ((timeFormat: String) -> Unit)? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoodsConfig) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean

            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) {
                mBean.showCommodityName
            } else {
                mBean.commodityName
            }
            goodsPriceTv?.text = if (!TextUtils.isEmpty(mBean.firstPrice)) {
                mBean.firstPrice
            } else {
                mBean.unitPrice
            } ?: ""
        }

        /**
         * Picks the countdown mode each time the view attaches; detaching stops it.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().resolveGroupLevel()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        /**
         * A null expireTime counts as 0 and so as already expired. An expired goods shows its
         * original price struck through, or a decoded text when there is no original price.
         * Assigning 0 to paint.flags clears every paint flag, not only strike-through.
         */
        private fun checkExpireTimber() {
            // 已过期则显示原价，否则开始倒计时
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags =
                            (Paint.STRIKE_THRU_TEXT_FLAG)
                        it.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Only memberType 1 counts down, and it uses the expiry shared in AppPrefs rather than the
         * goods' own time. With 10 minutes (600000 ms) or less remaining, for example 5 minutes,
         * the expiry is extended and re-read before counting. Every other goods shows its original
         * price just as in the expired case.
         */
        private fun checkExpireTimber2() {
            if (this.mBean != null && mBean?.memberType == 1) {
                var expiryTime = AppPrefs.getExpiryTime()
                val diffTime = expiryTime - System.currentTimeMillis()
                if (diffTime <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppPrefs.extendExpiry()
                    expiryTime = AppPrefs.getExpiryTime()
                }
                startTimber(expiryTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags =
                            (Paint.STRIKE_THRU_TEXT_FLAG)
                        it.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("SuspiciousIndentation")
        private fun startTimber(expireTime: Long) {
            timberDisposable =
                Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        val timeSpace = expireTime - System.currentTimeMillis()
                        if (timeSpace > 0) {
                            val dayLong = timeSpace / (3600 * 24 * 1000)
                            val hourLong = timeSpace / (3600 * 1000) - dayLong * 24
                            val minuteLong =
                                timeSpace / (60 * 1000) - dayLong * 24 * 60 - hourLong * 60
                            val secondLong =
                                timeSpace / 1000 - dayLong * 24 * 60 * 60 - hourLong * 60 * 60 - minuteLong * 60
                            val timeFormat: String =
                                "${if (hourLong < 10) "0$hourLong" else "$hourLong"}:" +
                                        "${if (minuteLong < 10) "0$minuteLong" else "$minuteLong"}:" +
                                        "${if (secondLong < 10) "0$secondLong" else "$secondLong"}"
                            goodsOriginPriceTv?.run {
                                paint.flags = 0
                                text = timeFormat
                            }
                            if (UserGroupTestManager.getInstance().resolveGroupLevel()) {
                                expireTimeCallback?.invoke(timeFormat)
                            }
                        } else {
                            // Once the time has run out, a decoded text replaces the countdown,
                            // the callback gets the same text, and the subscription disposes
                            // itself.
                            goodsOriginPriceTv?.run {
                                paint.flags = 0
                                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (UserGroupTestManager.getInstance().resolveGroupLevel()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            timberDisposable?.dispose()
                        }
                    }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Selection changes the card background and the colour of the original-price text.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Every 3000 ms it moves to the next page with animation, except while dragging or within 3000
     * ms of the last drag start. It stops at the last index; the idle-state jumps in the page
     * callback do the wrap-around. The previous subscription is disposed first, so only one loop
     * runs.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                if (isDramaDragging || (touchTimeMillis > 0 && (System.currentTimeMillis() - touchTimeMillis) < 3000)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + (System.currentTimeMillis() - touchTimeMillis)
                    return@subscribe
                }
                val newPosition = dramaCurPosition + 1
                val count = viewPagerAdapter?.itemCount ?: 0
                if (newPosition < count) {
                    viewPager?.setCurrentItem(newPosition, true)
                }
            }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Any exception while showing the dialog is swallowed, so a failed loading display does not
     * stop the payment call that is already in progress.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Every 300 ms the title gets one more "." until it contains a decoded marker, and then it
     * resets to a decoded text. Each tick also calls show() and posts the next tick, so this keeps
     * going until the handler is cleared.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            run {
                loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew + "."
                }
                loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            }
        }, 300)
    }

    /**
     * Removing the callbacks before dismissing stops a pending tick from calling show() again.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Scales from 1 to 1.05 about the view's centre; type 1 is Animation.RELATIVE_TO_SELF. 300 ms
     * each way with REVERSE and INFINITE gives a 600 ms pulse. An animation that has already
     * started is cancelled and restarted.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.run {
            if (animation == null) {
                animation =
                    ScaleAnimation(1f, 1.05f, 1f, 1.05f, 1, 0.5f, 1, 0.5f).also { scaleAnimation ->
                        scaleAnimation.duration = 300
                        scaleAnimation.repeatMode = Animation.REVERSE
                        scaleAnimation.repeatCount = Animation.INFINITE
                    }
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }
}
