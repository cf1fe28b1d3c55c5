/*
 * Drives a drama search screen: it reads and writes the search history kept in AppPrefs, fetches
 * live suggestions and full results from DataCenter, and builds the watched and guess-you-like
 * lists. Every outcome goes back through the DramaSearchView callbacks. History reads run on the
 * io scheduler and reach the view on the main thread, while saves and clears run through
 * ThreadUtils2.runAsync. Each search is reported to SearchReporter before it is sent and again
 * with the result count. A new query disposes the previous suggestion subscription, and destroy
 * disposes both subscriptions and drops the view.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppPrefs
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.SearchReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The view is nullable and every callback goes through view?, so once destroy clears it,
 * DataCenter answers that come back later reach no view.
 */
class DramaSearchPresenter(private var view: DramaSearchView? = null) : BasePresenter {

    // 模糊搜索的 Disposable
    private var tipDisposable: Disposable? = null

    // 获取历史搜索数据的 Disposable
    private var recordDisposable: Disposable? = null

    /**
     * 异步保存历史搜索数据
     */
    fun saveSearchRecordsAsync(searchDramaList: MutableList<String>) {
       ThreadUtils2.runAsync {
           saveSearchRecords(searchDramaList)
        }
    }

    /**
     * 保存历史搜索数据到本地
     */
    private fun saveSearchRecords(searchDramaList: MutableList<String>) {
        // 更新 searchDramaList 数据
        AppPrefs.setHistoryList(searchDramaList)
    }

    /**
     * 返回历史搜索数据
     */
    fun loadSearchRecords() {
        // The emitter only calls onNext and never completes, so recordDisposable stays live until
        // destroy disposes it.
        recordDisposable = Observable.create<MutableList<String?>> {
            emitSearchRecords(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dispatchRecordList(this, it)
            }
    }

    private fun emitSearchRecords(emitter: ObservableEmitter<MutableList<String?>>) {
        // Copies the stored history into a MutableList<String?> to match the type the view
        // callback takes.
        emitter.onNext(AppPrefs.getHistoryList().toMutableList<String?>())
    }

    private fun dispatchRecordList(
        presenter: DramaSearchPresenter,
        searchDramaList: MutableList<String?>,
    ) {
        presenter.view?.searchRecordListCallback(searchDramaList)
    }

    /**
     * 模糊搜索
     * @param str String
     */
    fun searchTips(str: String) {
        // Disposing first means a suggestion list for an older query, even if DataCenter answers
        // late, is dropped by the disposed emitter instead of reaching the view.
        tipDisposable?.dispose()

        // Blank input such as "  " clears the suggestions at once, with no reporting and no
        // request.
        if (str.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }

        SearchReporter.trackSearch(str, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // No schedulers are set, so the request starts on the calling thread and the view is
        // called on whatever thread DataCenter's callback uses.
        tipDisposable = Observable.create<List<DramaItem>> {
            fetchSearchTips(str, it)
        }.subscribe {
            notifySearchTips(str, this, it)
        }
    }

    private fun fetchSearchTips(str: String, emitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.getInstance().searchDrama(str) {
            emitter.onNext(it)
        }
    }

    /**
     * Reports the query with the number of suggestions, for example 3, before handing the list to
     * the view.
     */
    private fun notifySearchTips(str: String, presenter: DramaSearchPresenter, it: List<DramaItem>) {
        SearchReporter.trackSearchResult(
            str,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            it.size
        )
        presenter.view?.searchDramaTipCallback(it)
    }

    /**
     * 搜索结果
     */
    fun searchDramaResult(str: String, keyFrom: String) {
        // Cancels any pending suggestion request so its tip callback can't fire after the full
        // search has started.
        tipDisposable?.dispose()
        if (str.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }

        SearchReporter.trackSearch(str, keyFrom)
        // Unlike suggestions, this request has no Disposable; only the view? check guards its
        // callback after destroy.
        DataCenter.getInstance().searchDrama(str) {
            SearchReporter.trackSearchResult(str, keyFrom, it.size)
            view?.searchDramaResultCallback(it)
        }
    }

    /**
     * 清空历史搜索数据
     */
    fun clearSearchRecordsAsync() {
        ThreadUtils2.runAsync {
            clearSearchRecords()
        }
    }

    private fun clearSearchRecords() {
        AppPrefs.setHistoryList(emptyList())
    }

    /**
     * 获取“看过”和“猜你喜欢”的剧集列表
     */
    fun getRecommendDramaList() {
        // 获取全部看过的剧
        DataCenter.getInstance().requestHistoryIds({ allSeeIdList ->
            DataCenter.getInstance().requestDramaDetail(allSeeIdList) { dramaItemList ->
                if (allSeeIdList.size > dramaItemList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 有 id 没查到剧集时补齐列表
                    DramaUtil.fetchUpDpDramaAtTheEnd(
                        allSeeIdList,
                        dramaItemList,
                        1,
                        callback = { fullList ->
                            view?.allSeeDramaListCallback(fullList)
                        })
                } else {
                    // When every id got a detail, for example 4 ids and 4 items, the list goes to
                    // the view unchanged; 4 ids and 3 items take the branch above instead.
                    view?.allSeeDramaListCallback(dramaItemList)
                }
            }
        }, { guessYouLikeLIdList ->
            // 猜你喜欢
            DataCenter.getInstance().requestDramaDetail(guessYouLikeLIdList) { dramaItemList ->
                if (guessYouLikeLIdList.size > dramaItemList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The second requestHistoryIds callback carries the guess-you-like ids; on a
                    // shortfall it passes the ids, the found items and 2 to
                    // DramaUtil.fetchUpDpDramaAtTheEnd, whose full list goes to
                    // guestYouLikeDramaListCallback.
                    DramaUtil.fetchUpDpDramaAtTheEnd(
                        guessYouLikeLIdList,
                        dramaItemList,
                        2,
                        callback = { fullList ->
                            view?.guestYouLikeDramaListCallback(fullList)
                        })
                } else {
                    view?.guestYouLikeDramaListCallback(dramaItemList)
                }
            }
        })

    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Disposing before clearing the view stops any pending history or suggestion emission.
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

}
