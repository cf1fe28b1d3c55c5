/*
 * Runs a drama home screen made of a pull-to-refresh container, a horizontal strip of recently
 * watched dramas, and a tab bar bound to a ViewPager2 with one page per category. onViewCreated
 * wires the views, shows the loading view and asks the presenter for the category list. The
 * presenter answers through the DramaHomeView callbacks: these fill dramaListByHeatList, build the
 * tabs and pages, and hide the loading view. onResume asks for watch history each time, and
 * dramaListHistoryCallback replaces recentWatchList with the result. Bound strip holders are kept
 * in pageItemViewHolder so that scroll stops and resumes reach them, and both data callbacks end
 * any pull-to-refresh still running.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnalyticsReporter
import unnamed.AnimationImageLoader
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.LoadingView
import unnamed.SearchReporter
import unnamed.SensorsEventReporter
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, LoadingView {
    /**
     * Binds one recently watched card. Each lazy view lookup runs once per holder, on first use,
     * and its result is then reused on every later bind.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView?>(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView?>(R.id.title_tv)
        }
        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView?>(R.id.watched_no_tv)
        }
        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView?>(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            // Tracking info for this module
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Order is 1-based, so the card at adapter position 0 reports module order 1.
            moduleOrder = position + 1

            AnimationImageLoader.loadImage(
                itemView.context, coverRiv, item.playUrl
            )
            titleTv?.text = item.title
            // The watched label is a decoded prefix followed by the last viewed episode number.
            // The total label is the bare episode count turned into a String.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodeCount + ""
            // The card's adapter position is stored as its view tag.
            itemView.tag = position
            // A click first reports the card, then opens the player with the drama id and the same
            // 1-based order. For example, the third card passes 3 both times.
            itemView.setOnClickListener { it ->
                DramaEventTracker.reportDramaClick(
                    item,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    (position + 1),
                    ""
                )
                if (null != it) {
                    DramaPlayActivity.openDramaPlay(item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), (position + 1), "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Each lookup reads the fragment's view once and keeps the result, so none of these may be
     * read before the view exists. initView, called from onViewCreated, is the first reader.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout?>(R.id.refresh_layout)
    }
    private val searchIconV by lazy {
        view?.findViewById<View?>(R.id.search_icon_v)
    }
    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView?>(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView?>(R.id.recent_watch_recycler_view)
    }
    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2?>(R.id.drama_view_pager)
    }
    private val tabLayout by lazy {
        view?.findViewById<TabLayout?>(R.id.drama_tab_layout)
    }
    private val pageLoadingView by lazy {
        view?.findViewById<View?>(R.id.page_loading)
    }
    private val dramaBalanceView by lazy {
        view?.findViewById<DramaBalanceView?>(R.id.drama_balance_view)
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Backs the strip adapter. Only dramaListHistoryCallback changes it, and it always sends the
     * matching remove and insert notifications.
     */
    private val recentWatchList = ArrayList<DramaItem>()
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? = null

    /**
     * Category list whose indices are shared by the tabs, the pager pages and the fragments map.
     * It is cleared and refilled by allDramaListByHeatTypeCallback.
     */
    private val dramaListByHeatList: ArrayList<DramaTypeItem> = ArrayList()

    /**
     * Set when a pull-to-refresh starts. checkRefresh clears it, so only the first callback to
     * arrive after a pull finishes the refresh animation.
     */
    private var isRefresh = false;

    /**
     * Detail fragments keyed by pager position. getCacheFragment reads from this map.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = HashMap()

    /**
     * Fixed tab widths used when the tabs are not evenly spaced: dp73 for the first tab and dp56
     * for each tab after it.
     */
    private val dp73 = DimenUtil.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimen(R.dimen.gz_dp_49)

    /**
     * Strip holders that are created or bound and not yet recycled. Scroll-stop and onResume
     * events are forwarded to each of them.
     */
    private val pageItemViewHolder = ArrayList<DramaBaseViewHolder>()

    /**
     * Returns the fragment stored for the position, or else builds a detail fragment named after
     * that category. The new fragment gets the whole category list, not only its own entry.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (null == fragment) {
            val dramaTypeName = dramaListByHeatList[position].typeName
            fragment = DramaHomeDetailFragmentB.newInstance(dramaTypeName, position)
            fragment.dramaList = dramaListByHeatList
            // Only in the trial group is userByRecommend true, and then only for the page at
            // position 0. All other cases get false.
            if (UserGroupTestManager.getInstance().matchesTrialGroup()) {
                fragment.userByRecommend = 0 == position
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    /**
     * -1 is not a RecyclerView scroll state, so the first IDLE state the listener sees counts as a
     * change.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1

    private fun initRecentWatchRecyclerView() {
        val recyclerView = recentWatchRecyclerView ?: return
        // The strip scrolls horizontally and is not reversed.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
            override fun getItemCount(): Int {
                return recentWatchList.size
            }

            override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                holder.onBind(recentWatchList[position], position)
                // Removing before adding keeps each holder in the list exactly once, even after
                // onCreateViewHolder has already added it.
                pageItemViewHolder.remove(holder);
                pageItemViewHolder.add(holder);
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolderDrama {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                val holder = DramaHomeFragment.RecentWatchHolderDrama(inflate)
                pageItemViewHolder.add(holder);
                holder.recyclerView = recyclerView;
                return holder;
            }

            override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                super.onViewRecycled(holder)
                // Recycled holders stop getting scroll-stop and resume events.
                pageItemViewHolder.remove(holder);
            }
        }

        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Holders are told only when the state changes into IDLE. DRAGGING, then SETTLING,
                // then IDLE gives one round of onScrollStop calls, while a repeated IDLE gives
                // none.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notify visible holders once scrolling comes to rest
                    if (RecyclerView.SCROLL_STATE_IDLE == newState && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop();
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState;
                }
            }
        );
        recyclerView.adapter = recentWatchAdapter
        recyclerView.setHasFixedSize(true)
        val dp8 = DimenUtil.getDimen(R.dimen.gz_dp_8)
        val dp12 = DimenUtil.getDimen(R.dimen.gz_dp_12)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                dp8, dp12, dp8
            )
        )
    }

    /**
     * Adds one tab per category, gives the pager its adapter, then uses TabLayoutMediator to link
     * tabs to pages and style each tab. It must run after dramaListByHeatList is filled, because
     * every count and title comes from that list.
     */
    internal fun initTabLayout() {
        tabLayout?.let {
            for (index in dramaListByHeatList.indices) {
                val tabAt = it.newTab();
                // Consume long presses on tabs
                tabAt.view.setOnLongClickListener { true }
                tabAt.view.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                it.addTab(tabAt)
            }
        }

        dramaViewPager?.let {
            // The pager keeps one page on each side of the current page.
            it.offscreenPageLimit = 1;

            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    // Returns the current list size, so the page count follows the latest category
                    // list.
                    return dramaListByHeatList.size
                }

            }
        }

        // When there are at most 5 tabs, the leftover width is split into a left margin for each
        // tab. For example, a 1000px tab bar with 4 titles whose measured widths sum to 400px
        // gives margin (1000-400)/4 = 150.
        if (null != tabLayout && null != dramaViewPager) {
            val size = dramaListByHeatList.size
            val width = tabLayout?.width ?: 0
            var margin = 0
            var contentWidthF: Float = 0F
            // With few tabs, spread the remaining width evenly between them
            if (size <= 5) {
                val textPaint = TextPaint()
                textPaint.textSize = DimenUtil.getDimen(R.dimen.gz_dp_15).toFloat()
                for (item in dramaListByHeatList) {
                    contentWidthF += textPaint.measureText(item.typeName)
                }
                // The size check prevents division by zero. The margin goes negative when the
                // titles are wider than the bar, or when the bar has not been laid out yet and its
                // width reads 0.
                if (size > 0) margin = ((width - contentWidthF) / size).toInt();
            }
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                // Each tab gets a custom view; the text set just before it is what
                // updateTabTextView styles through android.R.id.text1.
                tab.setCustomView(R.layout.gz_drama_home_tab)

                val customView = tab.customView
                if (null != customView) {
                    val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content);
                    val divider = customView.findViewById<View>(R.id.line);

                    // The divider line inside each tab is hidden.
                    divider.visibility = View.GONE;

                    // Even spacing is used only when the margin is positive and text was measured.
                    // Every tab wraps its content, and each tab after the first is pushed right by
                    // the margin.
                    if (size <= 5 && margin > 0 && contentWidthF > 0) {
                        if (0 == position) {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).width =
                                ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).apply {
                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                leftMargin = margin;
                            }
                        }
                    } else {
                        // Otherwise fixed widths are used: the first tab is left-aligned in dp73
                        // and every other tab is centered in dp56.
                        if (0 == position) {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL;
                            customView.layoutParams.width = dp73;
                        } else {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER;
                            customView.layoutParams.width = dp56;
                        }
                    }
                    customView.requestLayout();
                }

                // Position 0 starts out styled as selected, matching the pager's first page.
                updateTabTextView(tab, 0 == position);
            }.attach()
            // Switching tabs restyles both the newly selected tab and the one that was unselected.
            // Reselecting a tab does nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, true) };

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) };
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    private fun initView() {
        recentWatchTitleTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        refreshLayout?.setRefreshHeader(
            ClassicsHeader(context)
        );
        // A pull reloads the category list and marks the refresh as pending, so the next data
        // callback can close it.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchIconV?.setOnClickListener {
            SearchReporter.trackEventTypeOne()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()

        // Keep the balance view below the status bar
        dramaBalanceView?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils2.getStatusBarHeight(activity);
            it.requestLayout();
        }
    }

    /**
     * Points the presenter back at this fragment, so its results come in through the callback
     * methods below.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter();
        presenter.view = this;
        return presenter;
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType();
    }

    /**
     * initView must run before requestData, so that the refresh header and the strip are ready
     * when callbacks arrive. The loading view stays visible until a category callback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData();

        ComponentManager.instance.getMainComponent().runWhenReady { SensorsEventReporter.markReady() };
        AnalyticsReporter.forwardStopTwo();
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * A selected tab gets bold text, one decoded color and a visible underline. An unselected tab
     * gets normal text, another decoded color and an INVISIBLE underline, which still keeps its
     * space, so the tab height stays the same.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        if (null == customView) return

        if (isSelect) {
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            val underLine = customView.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE;
        } else {
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            val underLine = customView.findViewById<View>(R.id.under_line)
            underLine.visibility = View.INVISIBLE;
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Finishes the refresh at most once for each pull.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh();
            isRefresh = false;
        }
    }

    /**
     * Replaces the category list, then reads the operate mode before the tabs are built and the
     * loading view is hidden.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaTypeItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh();
        dramaListByHeatList.clear();
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.Holder.instance.getAllOperateMode { isIntervalShowDramaTab, mode1 ->
            if (5 == mode1) {
                DataCenter.instance.requestAllDramaListByFirstHeatType(DataCenter.DEFAULT_TIMEOUT_MS) {
                    initTabLayout()
                    hideLoading()
                };
                return@getAllOperateMode
            }
            if (4 == isIntervalShowDramaTab) {
                initTabLayout()
                hideLoading();
            } else {
                initTabLayout()
                hideLoading()
            }
        };
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh();
        // Skip the update when the latest watched drama and episode are unchanged
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode
        ) {
            return
        }

        // Any old cards are removed first with a range notification. For example, 3 old and 2 new
        // items send remove(0,3) then insert(0,2).
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // The title and the strip are shown only when at least one watched item exists. An empty
        // list hides both.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE;
            recentWatchRecyclerView?.visibility = View.GONE;
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE;
            recentWatchRecyclerView?.visibility = View.VISIBLE;
        }
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top; a missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0);
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // History is asked for on every resume, so the strip catches up after returning from the
        // player. Bound holders and the balance view also refresh.
        presenter.requestDramaListHistory()
        for (itemViewHolder in pageItemViewHolder) {
            itemViewHolder.onResume();
        }
        dramaBalanceView?.refresh();
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userModeCallback(userMode: String?) {
    }


}
