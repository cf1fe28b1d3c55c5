/*
 * Runs a search screen that swaps between three panels: recommendations with search history, live
 * suggestions while typing, and a result list. Every data request goes to the presenter, which
 * answers through the view callbacks at the end of the class. Typing asks for suggestions. The
 * confirm button, a history tag or the input hint starts a full search, which opens a blocking
 * loading dialog; the result callback closes it and switches panels. curShowType records the
 * visible panel, so switchShow can skip repeat calls and onResume resumes only the adapters on
 * screen. mSearchKey is copied into the suggestion and result adapters, and isIgnoreInputChange
 * stops suggestion requests while the code itself writes into the input.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.MathUtil
import unnamed.SearchReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TitleBarOptions

/**
 * The activity is also the DramaSearchView the presenter reports to, so any callback below may
 * change which panel is shown.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {
    companion object {
        /**
         * These values are stored in curShowType. switchShow and onResume branch on them, and any
         * other value matches no branch.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
         * added, as Android requires for starts from such contexts.
         */
        fun startActivity(mContext: Context) {
            val intent = Intent(mContext, DramaSearchActivity::class.java)
            if (mContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mContext.startActivity(intent)
        }
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up on first access, so the content view must already be set before any
     * of these properties is read.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    //0：初始值；1：推荐内容；2：输入中；3：搜索结果
    private var curShowType: Int = 0
    /**
     * Holds the last non-blank input text, and every full search sends this key. The hint and tag
     * paths put text into the input first, so the watcher updates this field before
     * searchDramaResult reads it.
     */
    private var mSearchKey: String = ""

    /**
     * True only around code-driven setText calls. While it is set, onTextChanged still updates
     * mSearchKey but sends no suggestion request, so a tag click or hint search does not also
     * bring up the suggestion list.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)
    /**
     * Built on the first showLoading call. It cannot be cancelled, so it stays up until
     * searchDramaResultCallback calls hideLoading.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? = null

    /**
     * Any exception from showing the dialog is dropped, so a failing show never interrupts the
     * search that follows.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception from dismissing is dropped in the same way as in showLoading.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * Passing true hides the tag layout and the delete button and shows the empty text; false does
     * the reverse. Callers decide from the tag count or the size of the loaded record list.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private fun initInputEditText() {
        inputEt.hint = DramaUtil.sourceName
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit. The clear button follows emptiness, blank text returns to
            // recommendations before anything else, and mSearchKey is updated before the ignore
            // check so that text set by code still becomes the search key.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Whitespace-only text such as "  " counts as blank. The screen returns to
                // recommendations and mSearchKey keeps its previous value, because setSearchKey is
                // not reached.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                val inputString = s.toString()
                setSearchKey(inputString)
                if (isIgnoreInputChange.get()) {
                    return
                }
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // Non-blank user input reports the event and asks the presenter for
                    // suggestions, which arrive in searchDramaTipCallback.
                    SearchReporter.trackEventTypeTwo()
                    presenter.searchTips(inputString)
                }
            }
        })
    }


    /**
     * The suggestion list scrolls by itself with a default layout manager. It and the result list
     * are the two adapters with needSpannableString set, and the only ones that receive
     * mSearchKey.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@DramaSearchActivity)
            adapter = DramaSearchAdapter().apply {
                recyclerView = inputtingRecyclerView
                adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                needSpannableString = true
            }
            setHasFixedSize(true)
            addItemDecoration(
                RecycleViewDivider(
                    this@DramaSearchActivity, LinearLayoutManager.VERTICAL,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            // Calls onScrollStop once each time scrolling comes to rest. For DRAGGING, then
            // SETTLING, then IDLE, only the IDLE step calls it, because the adapter stores the
            // last state and a repeated IDLE does not call it again.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (recyclerView.adapter is DramaSearchAdapter) {
                        val lastState =
                            (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                            (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                        }
                        (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                            newState
                    }
                }
            })
        }
    }

    /**
     * Only a changed key is passed on, and only to the suggestion and result adapters, never to
     * the recommendation ones.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * Vertical scrolling is turned off in both recommendation layout managers. Their onScrollStop
     * calls come from the scroll-view listeners in initScrollView, not from RecyclerView scroll
     * events.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = DramaSearchAdapter().apply {
                recyclerView = guestYouLikeRecyclerView
                adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            setHasFixedSize(true)
            addItemDecoration(
                RecycleViewDivider(
                    this@DramaSearchActivity, LinearLayoutManager.VERTICAL,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
        }

        // Configured like the guess-you-like list. Its data arrives in allSeeDramaListCallback,
        // and it is notified by the result panel's scroll view.
        allSeeRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = DramaSearchAdapter().apply {
                recyclerView = allSeeRecyclerView
                adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
            setHasFixedSize(true)
            addItemDecoration(
                RecycleViewDivider(
                    this@DramaSearchActivity, LinearLayoutManager.VERTICAL,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
        }
    }


    /**
     * This list cannot scroll by itself, so searchDramaResultCallback sets its height explicitly
     * to fit every row.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = DramaSearchAdapter().apply {
                recyclerView = searchResultRecyclerView
                adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                needSpannableString = true
            }
            setHasFixedSize(true)
            addItemDecoration(
                RecycleViewDivider(
                    this@DramaSearchActivity, LinearLayoutManager.VERTICAL,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
        }
    }

    /**
     * Each scroll view forwards its stop event to fixed adapters. The recommendation scroll view
     * notifies the guess-you-like adapter; the result scroll view notifies the result and all-see
     * adapters. onScrollStart does nothing.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })

        searchResultScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
    }

    /**
     * Listeners and adapters are set up before the first switchShow and before the presenter
     * loads, so callbacks that arrive later find their adapters in place.
     * switchShow(SHOW_TYPE_RECOMMEND) takes effect because curShowType starts at 0.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        )
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // setText("") already runs the watcher's blank branch, which switches to recommendations.
        // The explicit switchShow afterwards then returns early, because curShowType already
        // matches.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        searchRecordTextTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        searchRecordEmptyTextTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        guestYouLikeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchResultTextTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        noResultTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        allSeeTextTv.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // There are two cases. Non-blank input searches mSearchKey and adds it to the history.
        // Otherwise, if a hint exists, the hint is written into the input so it becomes
        // mSearchKey, and it is searched without being added to the history.
        searchConfirmTv.setOnClickListener {
            val inputStr = inputEt.text
            if (!TextUtils.isEmpty(inputStr) && !inputEt.text.isBlank()) {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The whole tag list is saved, not just the new entry, and only when addTag
                // returns true.
                ThreadUtils2.runOnUiThread {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        val tags = searchRecordCfl.getTags()
                        presenter.saveSearchRecordsAsync(tags)
                    }
                }
            } else if (!TextUtils.isEmpty(inputEt.hint)) {
                KeyboardUtils.hideSoftInput(this)
                // EditText runs its TextWatcher during setText. With the flag set, the hint
                // becomes mSearchKey, no suggestion request is sent, and searchDramaResult reads
                // that key right away.
                isIgnoreInputChange.set(true)
                inputEt.setText(inputEt.hint)
                presenter.searchDramaResult(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                isIgnoreInputChange.set(false)
                showLoading()
            }
        }

        // Shows the empty state at once, clears the stored records in the background and empties
        // the tags. A later switchShow(SHOW_TYPE_RECOMMEND) then also finds zero tags and keeps
        // the empty view.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecordsAsync()
            searchRecordCfl.setTags(emptyList())
        }

        // Same steps as the hint path: the flag around setText makes the tag text the search key
        // without sending a suggestion request. A tag search is not added to the history again.
        searchRecordCfl.setOnTagClickListener { s ->
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(s)
            presenter.searchDramaResult(
                mSearchKey,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        // Shows recommendations first; the history and recommended lists are filled when the
        // presenter answers through the callbacks.
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchRecords()
        presenter.getRecommendDramaList()
    }

    /**
     * The early return makes repeat calls cheap. It also means a call with the current type does
     * not recompute the history empty state.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_RECOMMEND

                // History visibility is recomputed from the tag count each time recommendations
                // appear. For example, 0 tags shows the empty text and hides the delete button.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    override fun layoutResID(): Int = R.layout.gz_drama_search_activity

    /**
     * Only the adapters of the visible panel are resumed. While curShowType is still 0, no branch
     * matches and nothing is resumed.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        hideLoading()
        searchResultNumberTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            // The list cannot scroll, so its height is the rows plus the dividers between them.
            // For 3 items that is 3 × gz_dp_101 + 2 × gz_dp_0_5; the max keeps the divider count
            // from going below 0.
            layoutParams.height =
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5) * MathUtil.max(list.size - 1, 0) + list.size * DimenUtil.getDimenPx(
                    R.dimen.gz_dp_101
                )
            searchResultRecyclerView.requestLayout()
        }

        // The panel switch is posted, so it runs after the layout request above has been queued.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    override fun searchDramaTipCallback(list: List<DramaItem>) {
        // Suggestions that arrive after the input became blank are dropped, so a late reply cannot
        // replace the recommendation panel.
        if (inputEt.text.isBlank()) return
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        // Posted so the new data is set before the suggestion panel becomes visible.
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty list keeps the empty state. Otherwise the tags are replaced with the stored
     * records, which later addTag calls extend.
     */
    override fun searchRecordListCallback(list: MutableList<String>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }

    /**
     * Only fills the list. It is seen whenever the recommendation panel is visible, so no panel
     * switch happens here.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Fills the all-see list, which the result panel's scroll listener and onResume also notify,
     * without changing the visible panel.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }
}
