/*
 * Decides whether to load and show a tab-switch ad when checkShowSwitchAd is called with the
 * simple name of DramaFuliFragment or DramaMineFragment. All shared state lives in the companion
 * object: the interval read from DataCenter when the companion is initialized, the last show time,
 * the two cached ad ids and the per-tab pending flags. Control runs from checkShowSwitchAd through
 * an interval check and, if needed, a wait for the fragment to finish loading, into loadAd. loadAd
 * gets ids from fetchAdIds and hands a two-entry request to ACompareLoadCenter. A successful show
 * records lastLoadTime and preloads the next ad, so a check within intervalMs returns early.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.CodeMessage as AdError2
import unnamed.AdListener3 as AdLoadListener
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class TabSwitchUtil private constructor() {

    /**
     * Holds the one instance built by the private constructor; the companion's instance field
     * reads it from here.
     */
    object InstanceHolder {
        private val INSTANCE = TabSwitchUtil()
        fun getInstance(): TabSwitchUtil = INSTANCE
    }

    companion object{
        val instance: TabSwitchUtil = InstanceHolder.getInstance()
        /**
         * Set once a whenFragmentLoaded callback is registered for that tab, so a second check
         * before the fragment finishes registers no second deferred load.
         */
        private var fuliSwitchPending = false
        private var mineSwitchPending = false
        /**
         * Millisecond time of the last onAdShowed; starting at 0 lets the first check pass the
         * interval test.
         */
        private var lastLoadTime: Long = 0
        private var intervalMs: Long = 60_000L

        /**
         * Read inside onAdLoaded, where the ad is opened only when this is false.
         */
        private var switchAdEnabled = true

        /**
         * An empty value means not fetched yet; the cache is reused only when both ids are
         * non-empty.
         */
        private var cachedAdIdA = ""
        private var cachedAdIdB = ""

        //init
        init {
            initAdIntervalSec()
        }
        // 从配置读取广告间隔（秒）并换算为毫秒
        private fun initAdIntervalSec() {
            // The config arrives through a callback, so intervalMs stays 60 000 until it returns;
            // a null config or a non-positive value leaves it unchanged. Example: 45.5 seconds
            // gives 45 500 ms, and toLong drops any fraction of a millisecond.
            DataCenter.getDataCenter().getFastAdConfig {
                it?.let {
                    val adInterval: Double = it.interactionAdIntervalSec
                    if (adInterval > 0) {
                        intervalMs = (it.interactionAdIntervalSec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }
    }

    /**
     * Because onAdLoaded reads the flag when it fires, changing it also affects a load already in
     * flight.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    // 广告id获取
    private fun fetchAdIds(
        callback: TwoArgCallback<String, String, Unit>
    ) {
        // The cached path calls back at once, without asking OperateModeUtil.
        if (cachedAdIdA.isNotEmpty() && cachedAdIdB.isNotEmpty()) {
            callback.invoke(cachedAdIdA, cachedAdIdB);
            return;
        }
        // Modes 1, 4 and 5 fill the cache; any other mode returns two empty ids and caches
        // nothing, so the next call asks for the mode again.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    cachedAdIdA = StatusTextProvider.getStatusLabel()
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(cachedAdIdA, cachedAdIdB)
                }
                4 -> {
                    cachedAdIdA = StatusTextProvider.getStatusLabel()
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(cachedAdIdA, cachedAdIdB)
                }
                5 -> {
                    cachedAdIdA = StatusTextProvider.getStatusLabel()
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(cachedAdIdA, cachedAdIdB)
                }
                else -> {
                    callback.invoke("", "")
                }
            }
        }
    }

    private fun loadAd(activity: Activity) {
        fetchAdIds { adIdA, adIdB ->
            val loadRequest = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                // linkedMapOf keeps adIdA before adIdB; both get ratio 1.0, and only adIdA is
                // given level 1.
                states = linkedMapOf(
                    adIdA to ACompareLoadCenter.LoadRequest.Score().apply { ratio = 1.0; level = 1 },
                    adIdB to ACompareLoadCenter.LoadRequest.Score().apply { ratio = 1.0; }
                )
                listener = object : AdLoadListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // The interval is checked again when loading finishes, because a show can
                        // happen between checkShowSwitchAd and this callback. Example: shown at
                        // t=0, loaded at t=30 000 with a 60 000 interval gives a diff of 30 000,
                        // so the ad is not opened.
                        val currentTime = System.currentTimeMillis()
                        val timeDiff = currentTime - lastLoadTime
                        if (timeDiff < intervalMs) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMs +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }

                        // 标志为 true 时跳过展示
                        if (switchAdEnabled) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            // this@apply is the same LoadRequest that was loaded, so the loaded ad
                            // is opened with its original activity and listener.
                            ACompareLoadCenter.getInstance().open(this@apply)
                        }
                    }

                    override fun onAdStart() {
                        super.onAdStart()
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()

                        // 预加载成功后更新最后加载时间
                        lastLoadTime = System.currentTimeMillis()
                        // 顺便预加载下一个开屏
                        preLoadTabSwitchAd(activity)
                    }

                    override fun onAdShowFailed(error: AdError2?) {
                        super.onAdShowFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                    }
                }
            }
            // 开始加载广告
            ACompareLoadCenter.getInstance().load(loadRequest)
        }
    }

    /**
     * Uses the same modes (1, 4, 5) that fetchAdIds treats as having ad ids.
     */
    fun isNeedShowSwitchAd(function: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            function(it == 1 || it == 4 || it == 5)
        }
    }

    /**
     * Preloads adIdA through CPOnSPage and adIdB through ACompareLoadCenter.loadPage with the same
     * activity.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        fetchAdIds { adIdA, adIdB ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val modeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getStatusLabel()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            CPOnSPage.preload(activity, adIdA)
            ACompareLoadCenter.getInstance().loadPage(adIdB, activity)
        }
    }

    fun checkShowSwitchAd(activity: Activity,str:String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val strMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        // Same interval gate as in onAdLoaded. Example: with lastLoadTime 0 and intervalMs 60 000,
        // any current time of 60 000 or more passes.
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastLoadTime

        // 检查距离上次加载是否小于设定值
        if (timeDiff < intervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMs +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Matching is by simple class name; any other string triggers nothing.
        if(str==DramaFuliFragment::class.simpleName){
            // A finished fragment loads the ad now; otherwise one load is deferred until
            // whenFragmentLoaded calls back with the activity captured here.
            if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                loadAd(activity)
            } else if (!fuliSwitchPending) {
                fuliSwitchPending = true
                DramaFuliFragment.whenFragmentLoaded {
                    loadAd(activity)
                }
            }
        }else if(str==DramaMineFragment::class.simpleName){
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadAd(activity)
            }else if (!mineSwitchPending) {
                mineSwitchPending = true
                DramaMineFragment.whenFragmentLoaded {
                    loadAd(activity)
                }
            }
        }
    }
}
