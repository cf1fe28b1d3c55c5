/*
 * Manages one shared DramaOverallWebView overlay that moves with the user from activity to
 * activity. show() checks the user mode against a DataCenter marker, then builds or refreshes the
 * view and hands it to attachToActivity, which moves it into the current activity's content view.
 * Page changes, data pushes, results and reloads all end in loadUrl calls on the inner web view,
 * each also passed to SensorsDataAutoTrackHelper. The steps share currentPageName, the
 * isPageInjecting flag and a queue of deferred page actions, which is drained once injection
 * finishes. hide() tears the view down and unregisters the lifecycle listener.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.BooleanCallback
import unnamed.ActivityResumeListener
import unnamed.VideoPlayerUtils
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.AdManager
import unnamed.DramaPlayEvent
import unnamed.AppHelper2
import unnamed.WebViewUtils

class FloatWindow2 : AdManager {

    /**
     * Lazily built from this instance; it is registered as activity lifecycle callbacks in show
     * and unregistered in hide.
     */
    private val floatWindowActivityLifecycle by lazy {
        ActivityResumeListener(this)
    }

    // 页面管理
    private val registeredPages = mutableSetOf<String>() // 已注册到WebView的页面
    /**
     * Simple class name of the last resumed activity, set in onActivityResumed; showWebView
     * compares it with the attached activity's simple name.
     */
    private var callbackPageName: String? = null
    /**
     * localClassName of the activity hosting the view; it is empty before the first attach and
     * after hide, and while it is empty onPageChange queues its work.
     */
    private var currentPageName: String = ""

    // 同步控制
    private val isPageInjecting = AtomicBoolean(false)
    /**
     * Copy-on-write lets actions be added from other callbacks while runPendingActions iterates a
     * snapshot.
     */
    private val pageActionQueue = CopyOnWriteArrayList<() -> Unit>()

    /**
     * True until the first navigation after a show; that navigation is delayed 200 ms, and hide
     * sets the flag back to true.
     */
    private var ready = true
    private var webView: DramaOverallWebView? = null
    /**
     * Keeps the lifecycle callbacks from being registered twice; hide resets it.
     */
    private var isListenerRegistered = false

    private val showHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun showWebView(activity: Activity) {
        // Dropping earlier pending posts means rapid repeated attaches run only the latest one, 10
        // ms later on the main thread.
        showHandler.removeCallbacksAndMessages(null)
        showHandler.postDelayed({
            // 获取当前Activity的内容视图
            val decor = activity.findViewById<View>(android.R.id.content)
            if (decor is ViewGroup) {
                if (webView != null) {
                    // runScript returns false while back press is disabled.
                    webView?.setBackPressEnabled(false)
                    webView?.let { decor.addView(it) }
                    webView?.getWebView()?.onResume()

                    // 强制启动动画确保UI显示
                    webView?.let {
                        it.animate()?.cancel()
                    }
                    // Earlier animations are cancelled before alpha is reset to 0 so a running
                    // fade cannot override the reset, and the view then fades in to 1.
                    webView?.alpha = 0f
                    webView?.let {
                        it.animate()?.cancel()
                    }
                    webView?.animate()?.alpha(1f)?.start()
                }
            }
            // 使用页面的 localClassName 标识
            currentPageName = activity.localClassName
            // A page change is raised here only when the last resumed activity's simple name
            // differs from this one's.
            if (activity::class.simpleName != callbackPageName) {
                onPageChange(activity, activity.javaClass.simpleName)
            }

            // 记录已注册页面
            registeredPages.add(activity.localClassName)
            // The flag is cleared before the queue is drained, so later onPageChange calls run
            // directly instead of queueing.
            isPageInjecting.set(false)
            runPendingActions()
        }, 10)
    }

    private fun refreshPage(activity: Activity, pageName: String) {
        // Only the hosting activity acts. The new callback replaces any earlier one, and
        // navigation waits until the view reports true; false or null is ignored.
        if (isCurrentPage(activity)) {
            webView?.setRefreshCallback(object : BooleanCallback<Boolean> {
                override fun onResult(ready: Boolean?) {
                    when (ready) {
                        true -> {
                            // 首次导航延迟执行
                            if (this@FloatWindow2.ready) {
                                ThreadUtils2.postDelayed({
                                    navigate(pageName)
                                    this@FloatWindow2.ready = false
                                }, 200L)
                            } else {
                                navigate(pageName)
                            }
                        }

                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * Runs queued actions in insertion order on the caller's thread, which is the main thread when
     * called from showWebView, then empties the queue.
     */
    private fun runPendingActions() {
        if (pageActionQueue.isNotEmpty()) {
            val iterator = pageActionQueue.iterator()
            while (iterator.hasNext()) {
                iterator.next()()
            }
            pageActionQueue.clear()
        }
    }

    /**
     * A shown page gets a push with no payload, which pushData turns into its fixed URL.
     */
    override fun onPageShow(activity: Activity) {
        pushData(activity, null)
    }

    /**
     * Resets all per-session state so the next show builds a fresh view and delays its first
     * navigation again; registeredPages is kept.
     */
    override fun hide() {
        webView?.let {
            VideoPlayerUtils.removeFromParent(it)
            it.getWebView()?.destroy()
        }
        webView = null
        currentPageName = ""
        ready = true
        isListenerRegistered = false
        AppHelper2.getApplication()
            ?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun reloadPage() {
        webView?.getWebView()?.let {
            try {
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        // For example, before the first showWebView currentPageName is "", so the change is queued
        // and runs after attachment; the same happens while an attach is in progress.
        if (currentPageName.isEmpty() || isPageInjecting.get()) {
            pageActionQueue.add {
                refreshPage(activity, pageName)
            }
        } else {
            refreshPage(activity, pageName)
        }
    }

    /**
     * registeredPages is never cleared, so this stays true across hide calls.
     */
    override fun hasVisited(activity: Activity): Boolean {
        return registeredPages.contains(activity.localClassName)
    }

    /**
     * Returns true only when the view exists, back press is enabled, the inner view exists and
     * evaluation does not throw; a failed cast to BaseWebView is caught as well and gives false.
     */
    override fun runScript(): Boolean {
        return webView?.let { webView ->
            if (webView.isBackPressEnabled() && webView.getWebView() != null) {
                try {
                    WebViewUtils.evaluateScript(
                        webView.getWebView() as BaseWebView,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        } ?: false
    }

    override fun onActivityResumed(activity: Activity) {
        callbackPageName = activity::class.simpleName
    }

    /**
     * Code, message and scene go into a JSON object whose text sits between two fragments to form
     * the loaded URL; the same text goes to onEventLogged.
     */
    override fun sendResult(rewardCallBackAdScenes: Int, eCode: Int, eMsg: String) {
        webView?.getWebView()?.let { webView ->
            try {
                val result = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eCode)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eMsg)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rewardCallBackAdScenes)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                onEventLogged(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two recognised strings become DramaPlayEvent 0 or 1 on the default EventBus, but only while
     * the hosting page name contains DramaPlayActivity's simple name; other strings are ignored.
     */
    override fun onPlayEvent(event: String) {
        if (event == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val simpleName = DramaPlayActivity::class.simpleName
            if (simpleName != null && currentPageName.contains(simpleName)) {
                EventBus.getDefault().post(DramaPlayEvent(0))
            }
        } else if (event == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val simpleName = DramaPlayActivity::class.simpleName
            if (simpleName != null && currentPageName.contains(simpleName)) {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }
        }
    }


    /**
     * Only the hosting activity sends data: a null payload loads a fixed URL, otherwise the JSON
     * text is wrapped between two fragments.
     */
    override fun pushData(activity: Activity, data: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let {
                try {
                    val url = if (data == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    it.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    logEvent(url)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * The page name goes into a JSON object whose text is appended to a prefix and closed with
     * ")", forming the loaded URL.
     */
    override fun navigate(pageName: String) {
        webView?.getWebView()?.let {
            try {
                val params = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageName)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + ")"
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The user mode arrives through a callback, and only when it passes the marker check does the
     * main-service task run; an existing view is refreshed and reused, otherwise one is created
     * with this activity.
     */
    override fun show(activity: Activity) {
        DataCenter.getInstance().getUserMode {
            if (DataCenter.getInstance().containsMarker(it)) {
                ComponentManager.getInstance().getMainService().runTask {
                    if (activity.isDestroyed) return@runTask
                    webView?.let { webView -> webView.refreshPage() } ?: run {
                        webView = DramaOverallWebView(activity)
                    }
                    attachToActivity(activity)
                    if (!isListenerRegistered) {
                        isListenerRegistered = true
                        AppHelper2.getApplication()
                            ?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }
        }
    }

    private fun attachToActivity(activity: Activity) {
        // The compare-and-set lets one attach run at a time. If the view is already in this
        // content view, the flag is cleared and nothing else happens; otherwise the view is
        // detached and paused, and showWebView re-adds it and clears the flag later.
        if (isPageInjecting.compareAndSet(false, true)) {
            webView?.let {
                val decor = activity.findViewById<View>(android.R.id.content)
                if (decor is ViewGroup && it.parent == decor) {
                    isPageInjecting.set(false)
                    return
                }
                VideoPlayerUtils.removeFromParent(it)
                it.getWebView()?.onPause()
            }
            showWebView(activity)
        }
    }

    /**
     * Compares by localClassName, so two instances of one activity class count as the same page.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun logEvent(event: String, params: JSONObject = JSONObject()) {
        val message = event + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                JsonUtils.formatJson(params.toJSONString())
    }

    private fun onEventLogged(event: String) {
    }
}
