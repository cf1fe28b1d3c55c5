package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    private var lastVersion: Int? = null
    private var cachedWithdrawGuide: Int = 0
    private var balanceCode: Int = 0
    private var lastUpdateTime: Long = 0L
    private var lotteryAndLevelWithdrawVersion: Int = 0
    private var config: UserProfile.MemberInfo? = null //缓存的用户信息
    private var cachedConfig: UserProfile.ConfigInfo? = null   //缓存的用户配置信息
    private var lastLoadTime: Long = 0L
    private var cacheTime: Long = 0L
    private var categoryId: Int? = null

    companion object {
        const val MAX_LONG = Long.MAX_VALUE
        const val FIRST_HEAT_TYPE = 1
        const val FLAG_TWO = 2

        /**
         * 获取实例
         */
        val instance: DataCenter by lazy { DataCenter() }

    }

    /**
     * 加载剧列表
     */
    @SuppressLint("CheckResult")
    fun loadDramaList(
        categoryId: Int,
        flag: List<String>,
        skipCacheStartTime: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        Observable.zip(
            Observable.create<List<DramaItem>> { emitter -> requestAllDramaByRecommend(categoryId, emitter) },
            Observable.create<Boolean> { emitter -> requestRecommendFlag(this, skipCacheStartTime, emitter) },
            Observable.create<List<DramaItem?>> { emitter -> emitRecommendedDramas(this, skipCacheStartTime, emitter) },
            createMergeFunction(skipCacheStartTime)
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                deliverItemCopies(callback, result)
            }, { throwable ->
                onLoadFailed(callback, throwable) }
            )
    }


    /**
     * 判断字符串是否包含指定标记
     */
    fun containsMarker2(userMode: String?): Boolean {
        return userMode?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 请求所有第一热度的剧列表
     */
    fun requestAllDramaListByFirstHeatType(
        longArg: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        val timestamp = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp
        loadMergedDramas(MAX_LONG, longArg, requestAllDramaListByFirstHeatTypeCallback(timestamp, this, longArg, callback))
    }

    /**
     * 请求剧搜索
     */
    fun requestDramaSearch(
        dramaId: Int,
        skipCount: Int,
        limit: Int,
        query: String?,
        callback: (String) -> Unit
    ) {
        DramaNetModel.instance.reportStats(dramaId, skipCount, limit, query, { response ->
            handleEarnReceive(this, callback, response)
        }, { error ->
            failWithNullInvoke(callback, error)
        })
    }


    /**
     *  是否是抽奖和分级提现
     */
    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        instance.getUserMode { result ->
            if (containsMarker(result)) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 新用户红包值
     */
    fun getNewUserRedPocketValue(): Int {
        return cachedWithdrawGuide
    }

    /**
     * 刷新过期配置
     */
    fun refreshIfExpired(callback: ((Boolean) -> Unit)? = null) {
        requestWithExpiry(1000L, callback)
    }

    /**
     * 更新缓存数据
     */
    fun updateCachedUserAndLevel(version: Long?, primaryLevel: Int?) {
        if (version == null && primaryLevel == null) return

        version?.let { lastUpdateTime = it }
        primaryLevel?.let { balanceCode = it }

        val jsonStr = EventReporter2.getValue(
            JSONObject().also {
                it.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
        if (jsonStr != null) {
            try {
                val config = JSONObject(jsonStr)
                version?.let { config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                primaryLevel?.let { config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                this.postJsonConfig(config)
            } catch (e: Exception) {
            }
        }
    }


    /**
     *  是否是会员
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (this.cachedConfig != null) {
            callback.invoke(this.config != null)
        } else {
            refreshConfig(callback = isMemberUserCallback(callback, this))
        }
    }

    /**
     *  当前剩余余额是否可提现
     */
    fun checkCurrentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { flag ->
            if (flag) {
                getCurrentBalanceCouldWithDrawInfo(currentBalanceWithDrawCallback(callback, this))
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 获取抽奖和分级提现版本
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        val version = this.lotteryAndLevelWithdrawVersion
        if (version != 0) {
            callback.invoke(version)
        } else {
            refreshConfig(callback = lotteryAndLevelWithdrawVersionCallback(callback, this))
        }
    }

    /**
     * 检查新用户红包
     */
    fun checkNewUserRedPocket(callback: BooleanIntCallback<Boolean, Int, Unit>) {
        val cachedVersion = EventReporter2.getValue(
            JSONObject().also {
                it.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
        if (cachedVersion != null) {
            try {
                val profile = JSON.parseObject(cachedVersion, UserProfile::class.java)
                if (profile != null) {
                    this.lastVersion = profile.firstUnlockAwardStatus
                    this.cachedWithdrawGuide = profile.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        val lastVerCode = this.lastVersion ?: run {
            refreshConfig { hasRedPocket ->
                val configVersion = lastVersion
                if (configVersion != null) {
                    when {
                        configVersion == 1 -> callback.invoke(true, cachedWithdrawGuide)
                        else -> callback.invoke(false, cachedWithdrawGuide)
                    }
                }
            }
            return
        }
        if (lastVerCode == 1) {
            callback.invoke(true, this.cachedWithdrawGuide)
        } else {
            callback.invoke(false, this.cachedWithdrawGuide)
        }
    }
}
