/*
 * Asks DataCenter for drama lists and passes the results to the attached DramaHomeDetailView,
 * which destroy clears so that late callbacks do nothing. Page 1 of the recommendations first
 * fetches the first heat type, shows up to four of its items and records their titles in
 * dramaNames. It then loads the recommendation page with those titles. Later pages reuse
 * dramaNames, so page 1 must load first.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.ThreadUtils2

class DramaHomeDetailPresenter : BasePresenter {

    var view: DramaHomeDetailView? = null
    /**
     * Titles of the items shown on page 1, sent to loadDramaList for every page; refilled only
     * when page 1 gets a non-empty type list.
     */
    private val dramaNames = mutableListOf<String>()

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.DEFAULT_TIMEOUT_MS) { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        if (currentPage == 1) {
            // The first page shows at most four dramas of the first type before loading the recommendations
            DataCenter.getInstance().requestAllDramaListByFirstHeatType(DataCenter.DEFAULT_TIMEOUT_MS) { list ->
                if (list.isNotEmpty()) {
                    val dramaType = list[0]
                    // Seven items give subList(0, 4), the first four; three items are shown as
                    // they are.
                    val showItems = if (dramaType.dramaItems.size > 4) dramaType.dramaItems.subList(0, 4) else dramaType.dramaItems
                    dramaNames.clear()
                    showItems.forEach {
                        dramaNames.add(it.title.toString())
                    }

                    // The preview is filled before the recommendation load starts, and that load
                    // starts only after dramaNames is rebuilt.
                    ThreadUtils2.runInUiThread {
                        view?.fillDramaByRecommend(showItems, false)
                        DataCenter.getInstance().loadDramaList(currentPage, dramaNames, DataCenter.DEFAULT_TIMEOUT_MS) {
                            // An empty page-1 result falls back to all items of the first type,
                            // flagged false like the preview.
                            if (it.isEmpty()) {
                                view?.fillDramaByRecommend(dramaType.dramaItems, false)
                            } else {
                                view?.fillDramaByRecommend(it, true)
                            }
                        }
                    }
                } else {
                    // With no heat types, the view still gets an empty list so it can finish
                    // loading.
                    view?.fillDramaByRecommend(mutableListOf(), false)
                }
            }
        } else {
            DataCenter.getInstance().loadDramaList(currentPage, dramaNames, DataCenter.DEFAULT_TIMEOUT_MS) {
                view?.fillDramaByRecommend(it, true)
            }
        }
    }
}
