/*
 * Shows a two-column grid of drama items for one category and fills it from one of two sources:
 * paged recommendation results, or a list of categories filtered by the fragment's type name. In
 * onViewCreated the fragment reads its type name, builds the RecyclerView and adapter, then calls
 * requestData, which either asks the presenter or reuses a preset dramaList. Results come back
 * through allDramaListByHeatTypeCallback or fillDramaByRecommend, and both push items into the
 * adapter. The fragment shares the list of DramaHolderDrama holders with the adapter so it can
 * pass resume and scroll-stop events to them, and scrolling fades in the list background.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.AnimationImageLoader
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

/**
 * The public fields userByRecommend and dramaList only take effect if they are set before
 * onViewCreated, because requestData reads them once there.
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(0x8C.toByte(), 0x83.toByte(), 0x81.toByte(), 0x8A.toByte(), 0x81.toByte(), 0x8F.toByte(), 0x80.toByte(), 0x90.toByte(), 0x8E.toByte(), 0x8C.toByte()),
            byteArrayOf(0xFF.toByte(), 0xE1.toByte(), 0xE3.toByte(), 0xE9.toByte(), 0xE1.toByte(), 0xFF.toByte(), 0xE6.toByte(), 0xE2.toByte(), 0xE5.toByte(), 0xEF.toByte()))

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(0x82.toByte(), 0x97.toByte(), 0x84.toByte(), 0xB3.toByte(), 0xA1.toByte(), 0xA8.toByte(), 0xA5.toByte(), 0xAF.toByte(), 0xA6.toByte(), 0xA7.toByte(), 0x9B.toByte()),
            byteArrayOf(0xED.toByte(), 0xF8.toByte(), 0xE5.toByte(), 0x93.toByte(), 0xC1.toByte(), 0xCA.toByte(), 0xCD.toByte(), 0xD5.toByte(), 0xC6.toByte(), 0xD7.toByte(), 0xD5.toByte()))

        /**
         * Puts typeName into the fragment's arguments so it survives fragment recreation;
         * onViewCreated reads it back with TYPE_NAME as the key.
         */
        fun newInstance(typeName:String):DramaHomeDetailFragment{
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(0x84.toByte(), 0x8E.toByte(), 0x84.toByte(), 0x8F.toByte()),
                byteArrayOf(0xE9.toByte(), 0xFF.toByte(), 0xEB.toByte(), 0xFC.toByte())),typeName)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * This list is passed by reference to the adapter in initRecyclerView; the fragment only reads
     * it, calling onResume and onScrollStop on each holder it holds.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderDrama>()

    //列表滚动状态
    private var recyclerViewOnScrollStateChangedLastState = -1
    //滚动
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance in pixels over which the background alpha rises from 0 to 255.
     */
    private val gradientHeight = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_584)
    private var mAdapter : DramaHomeDetailAdapter? = null
    //typeName
    private var mTypeName = ""
    /**
     * When this is non-null at requestData time in category mode, it is used directly and no
     * category request is sent.
     */
    var dramaList : List<DramaTypeItem>? = null
    /**
     * 1-based page counter for recommendation mode, reset to 1 on the first request and raised
     * before each load-more request.
     */
    private var currentPage = 1
    /**
     * Chooses paged recommendation loading (true) or the single category list (false).
     */
    var userByRecommend = false

    /**
     * Resolved on first read, so the first read must come after the view exists; lazy would
     * otherwise keep a null result for good.
     */
    private val mRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recycler_view) }

    override fun onResume() {
        super.onResume()
        val s1 = mTypeName +StringDecoder.decode(byteArrayOf(0xAC.toByte(), 0xA3.toByte(), 0xA8.toByte(), 0xB7.toByte()),
            byteArrayOf(0xC9.toByte(), 0xCC.toByte(), 0xD3.toByte(), 0xC7.toByte()))
        // Passes the fragment's resume to every holder in the shared list.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or the key is missing, mTypeName stays empty and no category
        // name will match it.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?:""
        }
        // The adapter must exist before requestData, because the load-more setup and both result
        // callbacks go through mAdapter?.; in the reverse order they would silently do nothing.
        initRecyclerView()
        requestData()

    }
    private fun initRecyclerView(){
        // If the layout has no recycler_view, setup is skipped entirely and mAdapter stays null,
        // so all later adapter calls become no-ops.
        mRecyclerView?.let { view->
            val adapter = DramaHomeDetailAdapter()
            val loadMoreView = SimpleLoadMoreView()
            loadMoreView.setNoMoreDataText(StringDecoder.decode(byteArrayOf(0x8B.toByte(), 0xA8.toByte(), 0x91.toByte(), 0xBE.toByte(), 0x20, 0xAA.toByte(), 0x8D.toByte(), 0xA1.toByte(), 0x91.toByte(), 0xAC.toByte(), 0x8A.toByte(), 0xA1.toByte(), 0x92.toByte(), 0xAC.toByte(), 0x80.toByte(), 0xA1.toByte(), 0x8E.toByte(), 0xA6.toByte()),
                byteArrayOf(0xEE.toByte(), 0x8D.toByte(), 0xE1.toByte(), 0xCB.toByte(), 0xB0.toByte(), 0xCF.toByte(), 0xEC.toByte(), 0xCC.toByte(), 0xE1.toByte(), 0xD9.toByte(), 0xEF.toByte(), 0xCC.toByte(), 0xE0.toByte(), 0xD9.toByte(), 0xFF.toByte(), 0xCC.toByte(), 0xE3.toByte(), 0xC9.toByte())))
            adapter.setLoadMoreView(loadMoreView)
            adapter.pageItemViewHolder = pageItemViewHolder
            adapter.typeName = mTypeName
            mAdapter = adapter
            // Two spans here agree with the span count of 2 passed to the item decoration below.
            view.layoutManager = getGridLayoutManager(2)
            val gzDp12 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_12)
            view.addItemDecoration(GridSpaceItemDecoration(2,
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_10),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_4),
                gzDp12,
                gzDp12))
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    var alpha: Int
                    // recyclerViewScrollY is a running total of dy since setup and is not reset
                    // when data is replaced.
                    recyclerViewScrollY += dy
                    if (recyclerViewScrollY <= gradientHeight) {
                        // Multiplying before dividing keeps integer precision; for example, with
                        // gradientHeight 600 and a 150 px scroll, 255*150/600 = 63.
                        alpha = (255 * recyclerViewScrollY / gradientHeight)
                    } else {
                        alpha = (255)
                    }

                    val s1 = StringDecoder.decode(byteArrayOf(0x97.toByte(), 0x9A.toByte(), 0x8A.toByte(), 0xB5.toByte(), 0x93.toByte(), 0x9B.toByte(), 0x9E.toByte(), 0xAF.toByte(), 0x8F.toByte(), 0x8E.toByte(), 0x99.toByte(), 0xA4.toByte(), 0x91.toByte(), 0x94.toByte(), 0x93.toByte(), 0xA4.toByte(), 0x92.toByte(), 0x9A.toByte(), 0x91.toByte(), 0xBF.toByte(), 0x91.toByte(), 0x9F.toByte(), 0x90.toByte(), 0xAC.toByte(), 0x9A.toByte(), 0x92.toByte()),
                        byteArrayOf(0xF6.toByte(), 0xF9.toByte(), 0xE3.toByte(), 0x87.toByte(), 0xF4.toByte(), 0xFA.toByte(), 0xFF.toByte(), 0xCE.toByte(), 0xE0.toByte(), 0xE7.toByte(), 0xFA.toByte(), 0xC5.toByte(), 0xE3.toByte(), 0xF1.toByte(), 0xF4.toByte(), 0xC5.toByte(), 0xE3.toByte(), 0xED.toByte(), 0xE4.toByte(), 0xBC.toByte(), 0xE8.toByte(), 0xFA.toByte(), 0xE1.toByte(), 0xA3.toByte(), 0xF9.toByte(), 0xEB.toByte()))

                    // If the RecyclerView has no background drawable, the fade does nothing.
                    recyclerView.background?.alpha = alpha


                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into idle, so repeated idle callbacks do not notify
                    // the holders again; the starting value of -1 lets the first idle event after
                    // setup count.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop()  }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            //初始不显示背景
            view.background?.alpha = 0
            // Binds the adapter to the view before setting it, as the load-more view requires.
            mAdapter?.bindToRecyclerView(mRecyclerView)
            view.adapter = mAdapter
        }
    }

    private fun requestData(){
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            // Each load-more increments the page first, so requests go 2, 3, and so on after the
            // first page.
            mAdapter?.setOnLoadMoreListener({//上拉加载
                currentPage ++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            // The first load always starts from page 1, even if the counter was already advanced.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // Reuses the preset category list through the same filtering path as a presenter
            // result.
            if (dramaList != null) {
                allDramaListByHeatTypeCallback(dramaList!!)
            } else {
                val s1 = StringDecoder.decode(byteArrayOf(0xAC.toByte(), 0xA3.toByte(), 0xA8.toByte(), 0xB7.toByte(), 0xE6.toByte(), 0xA2.toByte(), 0x8B.toByte(), 0xC2.toByte(), 0xBD.toByte()),
                    byteArrayOf(0xC9.toByte(), 0xCC.toByte(), 0xD3.toByte(), 0xC7.toByte(), 0x97.toByte(), 0xD3.toByte(), 0xE8.toByte(), 0xB6.toByte(), 0xD9.toByte())) + mTypeName +
                        StringDecoder.decode(byteArrayOf(0xA6.toByte(), 0xCF.toByte(), 0xD9.toByte(), 0xB8.toByte(), 0x80.toByte(), 0xC5.toByte(), 0xD0.toByte(), 0xCF.toByte()),
                            byteArrayOf(0xE5.toByte(), 0xBA.toByte(), 0xB4.toByte(), 0x87.toByte(), 0xFB.toByte(), 0x82.toByte(), 0xBF.toByte(), 0x82.toByte()))
                // Category mode turns load-more off above, so this is the only request made in
                // that mode.
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    /**
     * Each bind reads its views lazily and rewires the click handler for the current item and
     * position.
     */
    class DramaHolderDrama(itemView: View):DramaBaseViewHolder(itemView){
        private val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        private val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        private val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        private val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        private val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        private val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(item: DramaItem,moduleName:String,position:Int){
            super.onBind(item,position)
            this.moduleName = ("$moduleName${StringDecoder.decode(byteArrayOf(0xAA.toByte(), 0x8B.toByte(), 0xBD.toByte(), 0x83.toByte()),
                byteArrayOf(0xC7.toByte(), 0xE6.toByte(), 0xD1.toByte(), 0xF3.toByte()))}")
            // moduleOrder is 1-based: position 0 gives order 1.
            moduleOrder = position + 1

            if (position < 3) noV?.background
            // The rank badge depends only on position, so a holder reused at a new position gets
            // the badge for that position.
            noV?.let { DramaUtil.showBadgeForRank(it, position) }
            tipTv?.let { DramaUtil.bindTypeTip(it, item.gzType, item.cover) }
            AnimationImageLoader.loadImage(itemView.context, coverRiv, item.playUrl)
            hotTv?.text = DecimalUtils.formatCount(item.heatNum)
            titleTv?.text = item.title
            // The description shows the title when coverUrl contains the decoded marker, and
            // otherwise shows the coverUrl text itself.
            descTv?.text = item.coverUrl.contains(StringDecoder.decode(byteArrayOf(0x88.toByte(), 0x96.toByte(), 0x86.toByte(), 0x89.toByte(), 0x8C.toByte(), 0x9F.toByte()),
                byteArrayOf(0xED.toByte(), 0xF5.toByte(), 0xED.toByte(), 0xFE.toByte(), 0xF9.toByte(), 0xFF.toByte()))).let {
                if (it) item.title else item.coverUrl
            }

            // A new listener is set on every bind so the click uses this bind's item and position
            // rather than a stale one from a recycled holder.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Reports the click first and then opens the play screen; both use the same
                    // 1-based position as moduleOrder.
                    DramaEventTracker.reportDramaClick(
                        item,
                        "$moduleName${StringDecoder.decode(byteArrayOf(0xAD.toByte(), 0x81.toByte(), 0xBA.toByte(), 0x8F.toByte(), 0xBE.toByte(), 0xBC.toByte(), 0x91.toByte(), 0x80.toByte()),
                            byteArrayOf(0xC8.toByte(), 0xE0.toByte(), 0xD6.toByte(), 0xFC.toByte(), 0xD0.toByte(), 0xD1.toByte(), 0xFD.toByte(), 0xE1.toByte()))}", position + 1, ""
                    )
                    v?.let { view ->
                        DramaPlayActivity.openDramaPlay(item.dramaId, "$moduleName${StringDecoder.decode(byteArrayOf(0x82.toByte(), 0x89.toByte(), 0x9D.toByte(), 0x85.toByte(), 0xB9.toByte(), 0x83.toByte(), 0x99.toByte(), 0x80.toByte()),
                            byteArrayOf(0xF3.toByte(), 0xE1.toByte(), 0xEE.toByte(), 0xE5.toByte(), 0xCB.toByte(), 0xE2.toByte(), 0xFA.toByte(), 0xE9.toByte()))}",
                            position + 1, "", itemView.context)
                    }
                }

            })

        }

    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links the presenter back to this fragment so its results can call the overridden
        // callbacks below.
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Scans every category; each one whose typeName equals mTypeName and has non-empty items
     * replaces the adapter data, so if several match, the last one wins. With no match, or only
     * empty items, the adapter keeps its current data.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaTypeItem>) {
        dramaList.forEach {
            if (it.typeName ==  mTypeName) {
                it.dramaItems?.let { dramaList ->
                    if (dramaList.isNotEmpty()) {
                        mAdapter?.setNewData(dramaList)
                    }
                }
            }
        }
    }

    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        // true means a load-more page: items are appended, an empty page ends load-more for good,
        // and a non-empty one lets the next page load; false replaces all data with the first
        // page.
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

}
