/*
 * Drives the in-app purchase screen: it loads goods through InnerPay, builds the carousel by
 * chaining DataCenter calls into CarouselDramasFetchCallback, and polls the membership refresh
 * after a successful payment. Every result reaches the UI through getView(), which returns null
 * once destroy() has run, so callbacks that arrive later are dropped. Both carousel callbacks use
 * padCarouselList and then findCurrentIndex, so the index always refers to the padded list.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.BooleanCallback
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

/**
 * 内购界面的Presenter
 */
class DramaInnerBuyPresenter : BasePresenter {
    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 支付后轮询刷新会员状态的订阅引用
    private var refreshDisposable: Disposable? = null
    /**
     * Counts refreshIfExpired callbacks in the current polling run and is reset each time polling
     * starts.
     */
    private var refreshCount = 0
    private val maxRefreshCount = 3

    private var view: DramaInnerBuyView? = null
    constructor(view: DramaInnerBuyView?) {
        this.view = view
    }

    /**
     * 查询商品列表
     */
    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : BooleanCallback<List<UserProfile.MemberInfo.MemberGoodsConfig>> {
            override fun onResult(result: List<UserProfile.MemberInfo.MemberGoodsConfig>?) {
                // A null result becomes an empty list, so the view never receives null.
                if (result == null) {
                    getView()?.goodsListCallback(emptyList())
                } else {
                    getView()?.goodsListCallback(result)
                }
            }
        })
    }

    /**
     * 请求走马灯的剧集列表
     */
    fun requestCarouselDramas() {
        // A null or empty config shows an empty carousel at index 0 without requesting details.
        DataCenter.getInstance().getCarouselDramas { it ->
            it?.takeIf { it.isNotEmpty() }?.let {
                val ids = mutableListOf<String>()
                // Only non-empty ids are requested, and the full config list goes on to the fetch
                // callback for the id-less entries.
                it.forEach {
                    it.id?.takeIf { !TextUtils.isEmpty(it) }?.let {
                        ids.add(ids.size, it)
                    }
                }
                // The source type is fetched first because the fetch callback needs it to convert
                // id-less entries.
                DataCenter.getInstance().getDramaSourceType { sourceType ->
                    DataCenter.getInstance().requestDramaDetail(ids, CarouselDramasFetchCallback(it, sourceType, ids, this))
                }
            } ?: run {
                getView()?.carouselDramasCallback(emptyList(), 0)
            }
        }
    }

    /**
     * 首尾各补两项，供走马灯循环滚动
     */
    internal fun padCarouselList(list: List<DramaItem?>): List<DramaItem?> {
        val carouselDramas = ArrayList<DramaItem?>()
        val size = list.size
        // For example, [A,B,C] becomes [B,C,A,B,C,A,B], and [A,B] becomes [A,B,A,B,A,B]. Lists of
        // size 0 or 1 are returned without padding.
        if (size >= 2) {
            carouselDramas.add(list[size - 2])
            carouselDramas.add(list[size - 1])
            carouselDramas.addAll(list)
            carouselDramas.add(list[0])
            carouselDramas.add(list[1])
        } else {
            carouselDramas.addAll(list)
        }
        return carouselDramas
    }

    /**
     * 在补位后的列表中查找当前选中剧集的位置，找不到时返回0
     */
    internal fun findCurrentIndex(
        recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>,
        carouselDramas: List<DramaItem?>
    ): Int {
        var currentId = ""
        var currentName = ""
        // Only the first entry with center == 1 is used as the target.
        for (item in recommendDramas) {
            if (item.center == 1) {
                currentId = item.id ?: ""
                currentName = item.dramaName ?: ""
                break
            }
        }
        val size = carouselDramas.size
        for ((index, drama) in carouselDramas.withIndex()) {
            // 数量足够时跳过首尾的补位项
            if (size >= 6 && (index <= 1 || index >= size - 2)) {
                continue
            }
            // The id is matched as a string, or else the title, and the first match wins.
            if (drama?.dramaId.toString() == currentId || drama?.title == currentName) {
                return index
            }
        }
        return 0
    }

    fun getTag(): String {
        return tag
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        this.view = null
    }

    fun setView(view: DramaInnerBuyView?) {
        this.view = view
    }

    fun getView(): DramaInnerBuyView? {
        return view
    }

    fun payForCommodity(activity: Activity, priceIdx: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance.pay(activity, priceIdx, payMode, object : BooleanCallback<String> {
            override fun onResult(status: String?) {
                // On success, polling reports the status string back as the second argument.
                startRefreshMemberUserTimber(status)
            }
        }, object : BooleanCallback<String> {
            override fun onResult(msg: String?) {
                ThreadUtils2.runInUIThread {
                    getView()?.orderWithCommodityCallback(false, msg)
                }
            }
        })
    }

    /**
     * Any earlier polling is disposed of and the count reset before a 500 ms interval starts on
     * the io scheduler. Polling ends at the first true refresh result or the third callback, and
     * the result then goes to the view on the UI thread.
     */
    fun startRefreshMemberUserTimber(value: String?) {
        refreshDisposable?.dispose()
        refreshCount = 0
        refreshDisposable = Observable.interval(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstance().refreshIfExpired { result ->
                    refreshCount++;
                    if (result || refreshCount >= maxRefreshCount) {
                        refreshDisposable?.dispose()
                        ThreadUtils2.runInUIThread {
                            getView()?.orderWithCommodityCallback(result, value)
                        }
                    }
                }
            }
    }

}
