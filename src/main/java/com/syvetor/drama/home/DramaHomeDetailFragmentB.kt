/*
 * Shows one category of drama items in a two-column grid, filled either from a paged
 * recommendation feed or from a category list picked by type name. onViewCreated reads the type
 * name and order from the arguments, builds the RecyclerView and adapter, then calls requestData.
 * requestData asks the presenter, whose results return through allDramaListByHeatTypeCallback or
 * fillDramaByRecommend and go into the adapter. The fragment shares its pageItemViewHolder list
 * with the adapter so that scroll-stop and resume events reach each holder in it.
 * DramaHolderBDrama binds one item's texts, cover, badge, click handling and earnings text, and
 * runs a one-time new-user guide check.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationImageLoader
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaHolderEvent
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.SensorsEventReporter
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    /**
     * Filled from the arguments in onViewCreated. It selects the matching category in
     * allDramaListByHeatTypeCallback and is also passed to the adapter.
     */
    private var mTypeName: String = ""

    /**
     * Passed to the adapter. A value of 0 marks the first category, whose first item caches a pair
     * and may start the new-user guide check in the holder.
     */
    private var mTypeOrder: Int = 0

    private var mAdapter: DramaHomeDetailAdapterB? = null

    /**
     * The fragment only reads this list, iterating it to forward onScrollStop and onResume to
     * every holder it contains.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderBDrama>()

    companion object {

        // The arguments set here are read back in onViewCreated rather than onCreate, so mTypeName
        // and mTypeOrder keep their defaults until the view exists.
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        @JvmField
        val MY_TAG: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        // 是否检测过新用户动画，全局只检测一次
        var isCheckNewUserAnimator = false

    }

    // 根据推荐标识是否要从首页获取的数据
    var userByRecommend: Boolean = false

    /**
     * Resolved once on first access through view. Kotlin's lazy also caches a null result, so the
     * first access must come after the view is created, or null sticks.
     */
    private val mRecyclerView: RecyclerView? by lazy  {
        view?.findViewById(R.id.recycler_view)
    }

    /**
     * Starts at -1, which matches no RecyclerView scroll state, so the first change into idle
     * counts as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    // 渐变view高度
    private val gradientHeight = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_584)

    // recyclerView的y轴滚动距离
    private var recyclerViewScrollY: Int = 0

    // 页码数
    private var currentPage = 1

    /**
     * When this is set and userByRecommend is false, requestData uses this list directly instead
     * of asking the presenter.
     */
    var dramaList: List<DramaTypeItem>? = null
    /**
     * The order matters: the arguments must be read before initRecyclerView hands the type name
     * and order to the adapter. The adapter must exist before requestData, because its results are
     * written into mAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            mTypeName = getString(TYPE_NAME, "")
            mTypeOrder = getInt(TYPE_ORDER, 0)
        }

        initRecyclerView()

        requestData()

    }

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            mAdapter = DramaHomeDetailAdapterB().apply {
                val loadMoreView = SimpleLoadMoreView().apply {
                    val loadMoreText = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    )
                    setNoMoreDataText(loadMoreText)
                }
                setLoadMoreView(loadMoreView)
                // Assigns the same list instance, not a copy, so the fragment's loops see whatever
                // the adapter holds there.
                this.pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder
            }
            // The 2 here and the 2 passed to GridSpaceItemDecoration both describe two columns, so
            // change them together.
            layoutManager = getGridLayoutManager(2)
            // 设置分割线
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_10),
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )

            // 监听滚动状态
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Summing every vertical delta gives the current offset from the top of the
                    // list.
                    recyclerViewScrollY += dy
                    // Maps the offset linearly to an alpha from 0 to 255 over gradientHeight. For
                    // example, with gradientHeight 1000 and an offset of 500, the alpha is 500 *
                    // 255 / 1000 = 127 after integer division. Past gradientHeight it stays at
                    // 255.
                    val top = if (recyclerViewScrollY <= gradientHeight) {
                        recyclerViewScrollY * 255 / gradientHeight
                    } else {
                        255
                    }
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    )
                    val scrollMessage = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + recyclerViewScrollY +
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            ) + gradientHeight +
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            ) + top
                    // Takes effect only when the RecyclerView has a background drawable.
                    recyclerView.background?.alpha = top
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Calls onScrollStop once per change into idle. Comparing with the last state
                    // filters out repeated idle callbacks.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {

                        // 遍历自行处理
                        for (item in pageItemViewHolder) {
                            item.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            // Starts the background fully transparent, matching the alpha that onScrolled computes
            // at offset 0.
            mRecyclerView?.background?.alpha = 0

            // Links the adapter to this RecyclerView before it becomes the adapter. The load-more
            // listener in requestData also passes mRecyclerView.
            mAdapter?.bindToRecyclerView(this)
            adapter = mAdapter
        }


    }

    /**
     * Stores the presenter and points its view at this fragment, so its results come back through
     * the callback overrides below.
     */
    override fun newBasePresenter()= DramaHomeDetailPresenter().also {
        presenter=it
        it.view = this
    }

    override fun onResume() {
        super.onResume()
        val resumeMessage = mTypeName +
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
        // Forwards resume to each holder currently in the shared list.
        for (item in pageItemViewHolder) {
            item.onResume()
        }
    }

    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun showLoading(hindText: String) {
        try {
            loadingV2DialogHandler.apply {
                removeCallbacksAndMessages(null)
                postDelayed({
                    loadingV2Dialog.apply {
                        setHint(hindText)
                        show()
                    }
                }, 300)
            }
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.apply { dismiss() }
        } catch (e: Exception) {
        }
    }

    /**
     * Recommend mode pages through the presenter. Otherwise one category list is used, either the
     * preset dramaList or a fresh request.
     */
    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // Each load-more advances the page before requesting it. After the first request
                // for page 1, successive scrolls to the end request pages 2, 3 and so on.
                currentPage++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            // Reset before the first request, so calling this again restarts paging from page 1.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            if (dramaList != null) {
                // A list supplied in advance is applied at once, with no presenter call.
                allDramaListByHeatTypeCallback(dramaList!!)
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
                val requestMessage = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + mTypeName +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        )
                // The result arrives in allDramaListByHeatTypeCallback, which picks out this
                // fragment's category.
                presenter.requestAllDramaListByHeatType()
            }

        }
    }

    /**
     * Scans every category and sets the adapter data for each one whose typeName matches. A null
     * or empty dramaList leaves the current data untouched, and if several categories match, the
     * last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaTypeItem>) {
        for (item in dramaList) {
            if (item.typeName == mTypeName) {
                if (!item.dramaList.isNullOrEmpty()) {
                    mAdapter?.setNewData(item.dramaList)
                }
            }
        }
    }

    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        // true means a load-more page. It is appended, an empty page ends load-more, and a
        // non-empty page completes it so another page can be requested. false replaces the data.
        if (currentPageAdd) {
            mAdapter?.apply {
                addData(dramaItem)
                if (dramaItem.isEmpty()) {
                    loadMoreEnd()
                } else {
                    loadMoreComplete()
                }
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }


    /**
     * Views are looked up lazily and cached per holder. Each is nullable, so if the layout lacks
     * an id, that field is null and binding skips it.
     */
    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }
        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById(R.id.get_money_desc_tv)
        }
        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }


        /**
         * @param typeOrder：分类排序
         * @param position：每一条的位置
         * */
        private fun checkNewUserAnimator(typeOrder: Int, position: Int) {
            // The flag lives in the companion object, so once any holder has started the check, no
            // holder in the process runs it again.
            if (isCheckNewUserAnimator) {
                return
            }

            // 第一个分类中，第一条数据才需要以下操作
            if (typeOrder == 0 && position == 0) {
                // Set before the asynchronous callback, so rebinding the same item while waiting
                // does not start a second check.
                isCheckNewUserAnimator = true

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
                // Only when success is true and rewardType is 2 does this post DramaHolderEvent
                // with the item view and an 8dp size. A subscriber can then use them to place the
                // guide over this card.
                UserUtil.needShowNewUserGuide { success, rewardType ->

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val successMessage = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + success
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val rewardTypeMessage = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + rewardType

                    // 需要出动画
                    if (success && rewardType == 2) {
                        // 是新用户动画检测
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(DramaHolderEvent(itemView, DimenUtil.getDimension(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(bean: DramaItem, moduleName: String, typeOrder: Int, position: Int) {
            // Runs the base binding first with the item and position, before the fields below are
            // set.
            super.onBind(bean, position)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val moduleNameMessage = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + moduleName
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val typeOrderMessage = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + typeOrder

            // Only the first item of the first category is cached with its module name through
            // DramaUtil.
            if (typeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(Pair(bean, moduleName))
            }

            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The order is 1-based, so position 0 becomes 1. The click report and the play screen
            // use the same position + 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            // The badge depends only on the position, so rebinding a recycled holder updates it
            // for the new rank.
            noV?.apply { DramaUtil.showBadgeForRank(this, position) }
            tipTv?.apply { DramaUtil.bindTypeTip(this, bean.gzType, bean.cover) }

            AnimationImageLoader.loadImage(itemView.context, coverRiv, bean.playUrl)
            titleTv?.text = bean.title
            // If coverUrl contains the given marker, the title is shown in the description instead
            // of coverUrl.
            descTv?.text = bean.coverUrl.contains(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ))
                .let { if (it) bean.title else bean.coverUrl }

            // The click is reported to both trackers first, then the play screen opens with the
            // drama id, module name and 1-based position.
            itemView.setOnClickListener { view ->

                //埋点
                DramaEventTracker.reportDramaClick(
                    bean,
                    moduleName + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    position + 1,
                    ""
                )
                SensorsEventReporter.reportEvent3(bean)
                view?.let {
                    DramaPlayActivity.openDramaPlay(
                        bean.dramaId,
                        moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // The callback is asynchronous, so the text appears when it runs. The value is
            // totalEpisodeCount times proportion, truncated toward zero; for example, 30 episodes
            // at 0.5 gives 15.
            DataCenter.getInstance().getEpisodeBalanceAward { proportion ->
                getMoneyDescTv?.apply {
                    text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + (bean.totalEpisodeCount * proportion).toInt() + ""
                }
            }

            // Runs last, so the view posted with DramaHolderEvent already shows this item's bound
            // content.
            checkNewUserAnimator(typeOrder, position)
        }

    }

}
