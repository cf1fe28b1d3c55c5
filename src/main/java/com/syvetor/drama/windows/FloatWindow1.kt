/*
 * Implements AdManager by showing a web view in a full-screen, translucent window placed over the
 * activity. show stores the activity, builds the web view once, and schedules attachToWindow on
 * the main looper. attachToWindow keeps retrying until the activity's window has a token, then
 * adds the view a single time. Most other AdManager callbacks have empty bodies, and isShowing and
 * canHandleBack return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.AdManager
import unnamed.StringDecoder

class FloatWindow1 : AdManager {

    private var webView: DramaOverallWebView? = null
    /**
     * Set to true just before addView, so later calls skip adding even if addView throws; nothing
     * here sets it back to false.
     */
    private var viewAdded: Boolean = false
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null

    private val windowParams by lazy {
        WindowManager.LayoutParams()
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        // This window type has to sit on a parent window's token. It fills the screen, takes no
        // focus, passes touches outside it to the windows behind, and dims what lies behind it.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun onError(
        errCode: Int,
        adnErrCode: Int,
        message: String
    ) {
    }

    override fun onDismiss(activity: Activity) {
    }

    override fun onCallback(message: String) {
    }

    // Retries every 100 ms until the activity's window has a token to attach to
    private fun attachToWindow() {
        val token = activity?.window?.decorView?.windowToken
        if (token == null) {
            // Clearing pending posts first keeps at most one attach attempt queued on this
            // handler.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachOnRetry() }, 100)
        } else {
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?

            windowParams.token = token

            // The view is added only after both the token and the WindowManager have been set
            // here.
            addWindowView()
        }
    }

    override fun preload(activity: Activity) {

    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The view is built with the first activity passed in, and later show calls reuse it
            // even for a different activity.
            if (webView == null) {

                webView = DramaOverallWebView(activity)

            }
            handler.removeCallbacksAndMessages(null)
            // Attachment is deferred by 100 ms, and attachToWindow keeps retrying at that interval
            // until a token exists.
            handler.postDelayed({ attachFromShow() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun addWindowView() {
        try {
            if (viewAdded) {
                return
            }
            viewAdded = true
            // If windowManager is null, the safe call skips addView while viewAdded stays true.
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {

    }

    override fun onUrlChanged(url: String) {

    }

    override fun onConfigLoaded(activity: Activity, config: JSONObject?) {

    }

    override fun release() {

    }

    override fun onEvent(activity: Activity, name: String) {

    }

    override fun canHandleBack(activity: Activity): Boolean {
        return false
    }

    private fun attachFromShow() = attachToWindow()

    private fun attachOnRetry() = attachToWindow()
}
