/*
 * Builds the drama home page: a pull-to-refresh screen with a search entry, the user's balance and
 * level, a horizontal recent-watch row, and a tab bar paired with a ViewPager2 of per-category
 * detail pages. The fragment is the view for DramaHomePresenter. onViewCreated wires the views and
 * calls requestData, and onResume asks for balance, history, user info and level; the presenter
 * answers through the *Callback methods, which update the views. The heat-sorted category list
 * feeds both the tabs and the pager adapter. The list of bound view holders is shared by the
 * recent-watch adapter, its scroll listener and onResume, which pass lifecycle and scroll-stop
 * signals on to each holder.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsReporter
import unnamed.AnimationImageLoader
import unnamed.BalanceRefreshEvent
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaHomeView
import unnamed.DramaTypeItem
import unnamed.LoadingView
import unnamed.RequestManagerProvider
import unnamed.SearchReporter
import unnamed.SensorsEventReporter
import unnamed.StoreSourceChecker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 短剧首页
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, LoadingView {
    private val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /** 各个子view */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    /**
     * Each lazy view is resolved once, on first access, from the fragment's view and then kept, so
     * later accesses return that same instance, or null if no view existed at first access.
     */
    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }

    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }
    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }
    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }
    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }



    /** 平台标记是否完成下拉刷新，无其他重要功效 */
    private var isRefresh = false

    /** 最近观看数据list */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * Created in initRecentWatchRecyclerView; until then it is null and the notify calls in
     * dramaListHistoryCallback are skipped through the safe call.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null

    /** 全部短剧按热度排序分类的list */
    private val dramaListByHeatList = mutableListOf<DramaTypeItem>()

    /** 缓存tab对应的fragment */
    private var fragments = HashMap<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths used by the tab configuration strategy: dp80 for the first tab, dp69 for middle
     * tabs, dp49 for the last.
     */
    private val dp80 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_49)

    /**
     * Returned to the base class as this fragment's layout resource.
     */
    override fun layoutResID() = R.layout.gz_drama_home_fragment

    /** RecyclerView 所有ViewHolder收集 */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
    /**
     * Holds the previous scroll state; starting at -1 means the first transition into state 0
     * (idle) is always treated as a scroll stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1 //RecyclerView 滚动需要的变量

    /**
     * Creates the presenter, links it both ways (fragment to presenter and presenter.view to this
     * fragment) and returns the same instance.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        val presenter = DramaHomePresenter()
        this.presenter = presenter
        presenter.view = this
        return presenter
    }

    /**短剧首页, onResume执行*/
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**进入短剧首页，尝试->
         * 获取用户余额并展示
         * 刷新最近观看记录
         * */
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        // Only holders that have been created or bound and not yet recycled are in this list, so
        // only those receive onResume.
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    /**短剧首页，onViewCreated执行*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets refreshBalanceEvent receive BalanceRefreshEvent posts on the main
        // thread.
        EventBus.getDefault().register(this)
        initView()
        // The loading view is shown before the request and is hidden only in
        // allDramaListByHeatTypeCallback, once the category list arrives.
        showLoading()
        requestData()
        AnalyticsReporter.forwardStopTwo()
        // 组件就绪后再标记埋点可用
        ComponentManager.getInstance().getSdkProvider()
            .runAfterInit { SensorsEventReporter.markReady() }

    }

    /**通知App 刷新提现余额*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(refreshBalanceEvent: BalanceRefreshEvent) {
        // Any BalanceRefreshEvent re-requests the balance, which lands in balanceInfoCallback.
        presenter?.requestBalanceInfo()
    }

    /**检查并结束刷新*/
    private fun checkRefresh() {
        // isRefresh is set only by the pull-to-refresh listener. Whichever callback arrives first
        // finishes the refresh; later callbacks see false and do nothing.
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /** 全部短剧按热度排序分类接口返回结果回调*/
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaTypeItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //结束刷新标记
        checkRefresh()
        // The list is replaced in place rather than reassigned, because detail fragments hold this
        // same list instance through their dramaList field.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // 热度排序列表返回，初始化分类view
        initTabLayout()
        //关闭加载页
        hideLoading()
        //设置TOP1短剧的名称为默认搜索词
        setNumOneDramaName(dramaTypeList)
    }

    /**可提现余额获取*/
    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Shows the server-provided display string as is, with no local formatting.
        amountTv?.text = balanceInfo.showBalance
    }

    /** 最近观看数据获取*/
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        /** 首位内容是一样的，不刷新*/
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode) {
            return
        }
        /**原本有集合，则先进行删除 */
        if (recentWatchList.isNotEmpty()) {
            // The removal is reported before the insertion so the adapter's item count matches the
            // list at each notify call.
            val oldCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldCount)
        }
        val newCount = dramaList.size
        if (newCount != 0) {
            /**无脑更新*/
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, newCount)
        }
        //根据数据展示组件
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the refresh layout's top in its parent to the title's top in its parent; a missing view
     * counts as 0.
     */
    override fun getDramaDataTop(): Int {
        // 刷新布局顶部 + 最近观看标题顶部
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun userLevelCallback(userLevel: Int) {
        // The level number is shown as plain text with no extra formatting.
        userLevelNumTv?.text = "$userLevel"
    }

    override fun userModeCallback(userMode: String?) {
        // The level block is visible only when containsMarker2 returns true for userMode;
        // otherwise it is GONE.
        if (DataCenter.getDataCenter().containsMarker2(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the bundled default head icon; any other value is loaded
        // through the shared request manager and circle-cropped.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.let {
                it.setImageResource(R.drawable.drama_user_head_default_icon)
            }
        } else {
            userHeadIv?.let {
                RequestManagerProvider.getRequestManager(it.context).load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    /**初始化最近观看列表*/
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            val layoutManager = LinearLayoutManager(recyclerView.context)
            // A horizontal LinearLayoutManager makes recent items scroll sideways in one row.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = layoutManager
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    // Removing before adding keeps a single entry per holder and moves a rebound
                    // holder to the end, because onCreateViewHolder has already added it once.
                    holder.onBind(recentWatchList[position], position)
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): RecentWatchHolderDrama {
                    val holder = RecentWatchHolderDrama(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    )
                    pageItemViewHolder.add(holder)
                    // Each holder is given the hosting RecyclerView when it is created.
                    holder.recyclerView = recyclerView
                    return holder
                }

                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list, so they no longer receive onResume or
                    // onScrollStop.
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires onScrollStop once per entry into state 0 (idle). Example: states 1 → 2
                    // → 0 notify once; a repeated 0 after 0 does not.
                    if (newState == 0 && recyclerViewOnScrollStateChangedLastState != 0) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            recyclerView.adapter = recentWatchAdapter
            // Declares that the RecyclerView's own size does not change with adapter content
            // changes.
            recyclerView.setHasFixedSize(true)
            val smallMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8)
            val midMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    smallMargin, midMargin, smallMargin
                )
            )
        }
    }

    /**获取缓存的Fragment,并设置其列表数据*/
    private fun getCacheFragment(position: Int): Fragment {
        // Looks up the map by position; when it has no entry, a new detail fragment is built for
        // the category at that position, so position must be within dramaListByHeatList.
        var fragment = fragments[position]
        if (fragment == null) {
            val typeName = dramaListByHeatList[position]!!.typeName
            fragment = DramaHomeDetailFragment.newInstance(typeName)
            // The detail fragment receives the whole shared category list, not only its own
            // category.
            fragment.dramaList = dramaListByHeatList
            // 命中实验分组时，仅首个分类页设置为推荐
            val matchesTrialGroup =
                UserGroupTestManager.getInstance().matchesTrialGroup()
            // In the trial group only the first category page (position 0) gets userByRecommend =
            // true; outside the group every page gets false.
            if (matchesTrialGroup) {
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    /**设置TOP1短剧的名称为默认搜索词*/
    private fun setNumOneDramaName(dramaTypeList: List<DramaTypeItem>) {
        // Takes the title of the first drama in the first category. If any level is empty or null,
        // DramaUtil.sourceName and the search text are left unchanged.
        if (dramaTypeList.isNotEmpty()) {
            val dramaList = dramaTypeList[0].dramaList
            if (dramaList != null && dramaList.isNotEmpty()) {
                val title = dramaList[0].title
                if (!title.isNullOrEmpty()) {
                    DramaUtil.sourceName = title
                    searchTv?.text = title
                }
            }
        }
    }

    /** 初始化分类view */
    private fun initTabLayout() {
        if (tabLayout != null) {
            for (i in dramaListByHeatList.indices) {
                val tab = tabLayout!!.newTab()
                // Tab 长按不提示消息及震动
                tab.view.setOnLongClickListener { true }

                tab.view.setOnClickListener { v: View? ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        v
                    )
                }
                tabLayout!!.addTab(tab)
            }
        }
        if (dramaViewPager != null) {
            /**提前缓存一个，足够了*/
            dramaViewPager!!.offscreenPageLimit = 1
            // FragmentStateAdapter(this) ties the category pages to this fragment's child fragment
            // manager and lifecycle; the page count equals the number of categories.
            dramaViewPager!!.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            val tabConfigurationStrategy =
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.setText(dramaListByHeatList[position]!!.typeName)
                    // The custom layout supplies tab_content, line, under_line and
                    // android.R.id.text1, which this strategy and updateTabTextView look up.
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    val tabView = tab.customView
                    if (tabView != null) {
                        val contentRl = tabView.findViewById<RelativeLayout>(R.id.tab_content)
                        val lineView = tabView.findViewById<View>(R.id.line)
                        // The first tab is left-aligned, 80dp wide and shows its line; the last is
                        // right-aligned, 49dp wide with the line hidden; middle tabs are centered
                        // and 69dp wide. Example: with 3 categories the widths are 80, 69, 49.
                        // With one category only the first branch applies.
                        if (position == 0) {
                            (contentRl.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.LEFT or Gravity.CENTER_VERTICAL
                            tabView.layoutParams.width = dp80
                            lineView.visibility = View.VISIBLE
                        } else if (position == dramaListByHeatList.size - 1) {
                            (contentRl.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            tabView.layoutParams.width = dp49
                            lineView.visibility = View.INVISIBLE
                        } else {
                            (contentRl.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            tabView.layoutParams.width = dp69
                            lineView.visibility = View.VISIBLE
                        }
                        tabView.requestLayout()
                    }
                    // Sets the initial look: only the tab at position 0 is styled as selected.
                    updateTabTextView(tab, position == 0)
                }
            // Attaching links tab selection to pager paging and runs the strategy once for each
            // pager position.
            TabLayoutMediator(
                tabLayout!!, dramaViewPager!!, tabConfigurationStrategy
            ).attach()
            // Selection changes restyle the affected tabs and report the selection to the
            // analytics helper.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Selected tabs get bold text, the selected color and a visible underline; unselected tabs get
     * normal text, the other color and an invisible underline. Tabs without a custom view are left
     * untouched.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabView = tab.customView
        if (tabView != null) {
            if (isSelect) {
                val textTv = tabView.findViewById<TextView>(android.R.id.text1)
                val underLineView = tabView.findViewById<View>(R.id.under_line)
                textTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textTv.setTextColor(
                    Color.parseColor(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                )
                underLineView.visibility = View.VISIBLE
            } else {
                val textTv = tabView.findViewById<TextView>(android.R.id.text1)
                val underLineView = tabView.findViewById<View>(R.id.under_line)
                underLineView.visibility = View.INVISIBLE
                textTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textTv.setTextColor(
                    Color.parseColor(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                )
            }
        }
    }

    /** view组件点击 */
    private fun initView() {
        // Static label texts are filled from decoded strings at setup, before any server data
        // arrives.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //设置下拉刷新方式
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        //设置刷新监听
        refreshLayout?.setOnRefreshListener { //设置下拉刷新
            requestData()
            isRefresh = true
        }
        // Reports the search tap, then opens search only while the fragment is attached to an
        // activity.
        searchLl?.setOnClickListener { view: View? ->
            SearchReporter.trackEventTypeOne()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Login is the default. It is skipped only when the app comes from the primary store and
        // the configured channel equals the decoded target channel.
        userLevelCl?.setOnClickListener { view: View? ->
            var login = true
            activity?.let { activity ->
                val channelName =
                    ComponentManager.getInstance().getConfigProvider().getChannel()
                if (StoreSourceChecker.isFromPrimaryStore(activity)) {
                    val targetChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (targetChannel == channelName) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        login = false
                    }
                }
            }
            if (login) {
                presenter.login()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Fetches the user mode again and passes it to userModeCallback, which re-evaluates
        // whether the level block is visible.
        withdrawTv?.setOnClickListener { v: View? ->
            DataCenter.getDataCenter().getUserMode { userMode -> userModeCallback(userMode) }
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        }
        initRecentWatchRecyclerView()
    }

    /**请求用户模式及全部短剧分类数据*/
    private fun requestData() {
        // Shared by first load and pull-to-refresh; the results come back through userModeCallback
        // and allDramaListByHeatTypeCallback.
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Binds one recent-watch entry: cover, title, last watched episode and total episodes, and a
     * tap that opens playback.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(data: DramaItem, position: Int) {
            super.onBind(data, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based: position 0 becomes 1.
            moduleOrder = position + 1
            AnimationImageLoader.loadImage(itemView.context, coverRiv, data.coverUrl)
            titleTv?.text = data.title
            // The watched label is a decoded prefix followed by lastViewNo.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.lastViewNo + ""
            totalNoTv?.text = "${data.totalEpisodeCount}"
            itemView.tag = position
            // The click captures position from bind time; no is its 1-based form. The click is
            // reported first, then playback opens for dramaId with that number.
            itemView.setOnClickListener { v: View? ->
                val no = position + 1
                DramaEventTracker.reportDramaClick(
                    data,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    no,
                    ""
                )
                v?.let {
                    DramaPlayActivity.openDramaPlay(
                        data.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        no,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
