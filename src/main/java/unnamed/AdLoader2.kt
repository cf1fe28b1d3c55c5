/*
 * Wraps one AdRequest and maps several caller verbs onto a few abstract steps that a subclass
 * implements. Load, preload and refresh all call loadAd. Show(activity) and bindActivity both
 * attach, pause and stop both pause, and destroy and close both release.
 */
package unnamed

import android.app.Activity

/**
 * 按一条广告请求加载、展示广告的加载器。调用方用 load/preload/start/show/pause/resume/close 等，
 * 子类（广告位控制器）实现下面的抽象方法，经广告加载链完成；回调交给请求上的 listener。
 */
abstract class AdLoader2(val request: AdRequest) {

    val adRequest: AdRequest
        get() = request

    /**
     * Nothing is stored here: the getter and setter go through the request, so the request and
     * this loader share one listener.
     */
    var listener: AdListener3?
        get() = request.listener
        set(value) {
            request.listener = value
        }

    abstract val adInfo: AdInfo2

    abstract val isReady: Boolean

    /** 加载广告（不展示） */
    protected abstract fun loadAd()

    /** 加载并展示 */
    protected abstract fun showAd()

    /** 在页面上展示已加载的广告 */
    protected abstract fun attachAd(activity: Activity?, request: AdRequest)

    abstract fun pauseAd()

    abstract fun resumeAd()

    abstract fun show()

    abstract fun onResume(activity: Activity?)

    abstract fun onPause(activity: Activity?)

    abstract fun release()

    fun load() = loadAd()

    fun preload() = loadAd()

    fun refresh() = loadAd()

    fun start() = showAd()

    /**
     * Always attaches the request given at construction.
     */
    fun show(activity: Activity?) = attachAd(activity, request)

    fun bindActivity(activity: Activity?) = attachAd(activity, request)

    fun pause() = pauseAd()

    fun stop() = pauseAd()

    fun resume() = resumeAd()

    fun destroy() = release()

    fun close() = release()
}
