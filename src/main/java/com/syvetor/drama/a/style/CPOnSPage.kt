/*
 * Shows an ad for one position inside a transparent, animation-free activity whose ad container is
 * shrunk to 77% of its laid-out size (height only for the low user group). The companion start
 * functions store the caller's listener in a static field, pass the position and cancel/auto-close
 * flags as intent extras, and launch the activity; whitelisted positions skip the activity and go
 * through showDirect. Once the container is measured, initView builds an AdController whose
 * listener shows the ad when loaded, wires the close paths when ready, and forwards failures,
 * readiness, video end and close to the stored listener. A DramaListenerAdapter listener is also
 * handed the controller.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AdController
import unnamed.CodeMessage as AdError2
import unnamed.AdListener3 as AdLoadListener
import unnamed.AdRequest as AdRequestBuilder
import unnamed.ComplianceCheck as KeywordMatchHelper
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.WindowUtils

class CPOnSPage : BaseTransparentActivity() {
    /**
     * Assigned only inside the container's post block, so it is null until layout; the listener
     * callbacks reach it through ?. for that reason.
     */
    private var dramaA: AdController? = null

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    private var callCloseTrack = false
    /**
     * Set when the video finishes so that a later onAdClosed from the controller returns early
     * instead of finishing and reporting a second close; that onAdClosed clears it again.
     */
    private var callOnVideoFinish = false

    override fun backgroundColor(): Int = R.color.color_80000000
    override fun activityBackgroundColor(): Int = R.color.color_00000000

    /**
     * Removing the exit animation after super.finish matches the zero transition applied when the
     * page is launched.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()

        WindowUtils.applyAllFixes(this)
        // Runs before the content view is set, so the navigation bar is already black when the
        // transparent page appears.
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val flContainer = findViewById<ViewGroup>(R.id.fl_container)
        // 隐藏广告关闭按钮
        ivClose.visibility = View.INVISIBLE

        // 按用户分组缩放flContainer的宽, 高缩放为0.77
        flContainer.post {
            // Example: a 1080x1920 container becomes 831x1478 for the normal group
            // (1080*0.77=831.6, 1920*0.77=1478.4, truncated by toInt) and 1080x1478 for the low
            // group.
            val containerWidth = if (UserGroupTestManager.getInstance().matchesLowGroup()) {
                flContainer.width.toDouble()
            } else {
                (flContainer.width.toDouble() * 0.77)
            }
            val containerHeight = flContainer.height.toDouble() * 0.77

            // The existing layoutParams object is changed in place; requestLayout is what makes
            // the new size take effect.
            var paramsContainer = flContainer.layoutParams
            paramsContainer.width = (containerWidth).toInt()
            paramsContainer.height = (containerHeight).toInt()
            flContainer.requestLayout()


            // The extras are read inside post, after the resize; AUTO_CLOSE defaults to false and
            // is set true only by startNonCancelableAutoClose.
            val dramaPositionId = intent.getStringExtra(POSITION_ID)
            val cannotCancelFlag = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoCloseFlag = intent.getBooleanExtra(AUTO_CLOSE, false)

            val buildParams = AdRequestBuilder().apply {
                setContext(this@CPOnSPage)
                setPositionId(dramaPositionId)
                setContainer(flContainer)
            }
            // The listener is attached before loadWithDefaultTimeout at the end of this block, so
            // no callback can arrive before it is in place.
            dramaA = AdController(buildParams).apply {
                setAdListener(object : AdLoadListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        dramaA?.show(this@CPOnSPage)
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        // The page closes before the stored listener hears the failure; the static
                        // listener is not cleared here and stays until the next start call
                        // replaces it.
                        finish()
                        aListenerAdapter?.onAdFailed(errorMsg)
                    }

                    override fun onAdError(adError: AdError2?) {
                        super.onAdError(adError)
                        finish()
                        aListenerAdapter?.onAdError(adError)
                    }

                    override fun onAdReady() {
                        super.onAdReady()
                        // Close handling is wired only once the ad is ready, so taps before that
                        // do nothing.
                        ivClose.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            SensorsEventReporter.reportAdClose(
                                dramaA?.adParams?.positionId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }

                        // startNonCancelable passes true and the other two start functions pass
                        // false, so only those two make the whole content area a close target.
                        if (!cannotCancelFlag) {
                            // 可取消时, 点击内容区域相当于点击关闭按钮
                            baseContentMain.setOnClickListener {
                                finish()
                                aListenerAdapter?.onAdClosed()
                                SensorsEventReporter.reportAdClose(
                                    dramaA?.adParams?.positionId,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                            }
                        }
                        aListenerAdapter?.onAdReady()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        callOnVideoFinish = true
                        ivClose.visibility = View.VISIBLE
                        aListenerAdapter?.onVideoFinish()

                        // Auto-close finishes and reports right away; because callOnVideoFinish
                        // was set above, a following onAdClosed from the controller returns early
                        // and the listener hears onAdClosed only once.
                        if (autoCloseFlag) {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            SensorsEventReporter.reportAdClose(
                                dramaA?.adParams?.positionId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Example: the video ends without auto-close, so the flag is true and the
                        // close button shows; a controller close then only clears the flag and
                        // leaves the page open for the user's tap. Without a finished video, the
                        // close finishes the page and reports it.
                        if (callOnVideoFinish) {
                            callOnVideoFinish = false
                            return
                        }
                        callOnVideoFinish = false

                        finish()
                        aListenerAdapter?.onAdClosed()
                        SensorsEventReporter.reportAdClose(
                            dramaA?.adParams?.positionId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                })
            }

            // The is check also covers null; only a DramaListenerAdapter gets the controller.
            if (aListenerAdapter != null && aListenerAdapter is DramaListenerAdapter) {
                (aListenerAdapter as DramaListenerAdapter).apply {
                    dramaController = dramaA
                }
            }

            // Loading starts only after the container has been resized in this same posted block.
            dramaA?.loadWithDefaultTimeout()
        }
    }

    override fun layoutResID(): Int = R.layout.gz_cp_on_s_page

    /**
     * super is not called, so the back key never dismisses the page; it closes only through the
     * paths set up in the ad listener.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    companion object {
        /**
         * Shared by every launch and overwritten by each start call that opens the page;
         * whitelisted positions going through showDirect leave it unchanged.
         */
        private var aListenerAdapter: AdLoadListener? = null
        private val POSITION_ID =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * No container and no activity of its own: the loaded ad is shown on whatever activity
         * ActivityUtils reports as top, and if there is none the show is skipped while onAdLoaded
         * is still forwarded. Unlike the page's listener, every callback, onAdLoaded included, is
         * passed straight to aListener.
         */
        private fun showDirect(context: Context, dramaPositionId: String, aListener: AdLoadListener?) {
            val buildParams = AdRequestBuilder().apply {
                setContext(context)
                setPositionId(dramaPositionId)
            }
            val dramaController = AdController(buildParams).also { controller ->
                controller.setAdListener(object : AdLoadListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        ActivityUtils.getTopActivity()?.let { activity -> controller.show(activity) }
                        aListener?.onAdLoaded()
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        aListener?.onAdFailed(errorMsg)
                    }

                    override fun onAdError(adError: AdError2?) {
                        super.onAdError(adError)
                        aListener?.onAdError(adError)
                    }

                    override fun onAdReady() {
                        super.onAdReady()
                        aListener?.onAdReady()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        aListener?.onVideoFinish()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        aListener?.onAdClosed()
                    }
                })
            }

            aListener?.let {
                if (aListener is DramaListenerAdapter) {
                    aListener.dramaController = dramaController
                }
            }

            dramaController.loadWithDefaultTimeout()
        }

        /**
         * Launches the page with the content-area close disabled and no auto-close.
         */
        fun startNonCancelable(context: Context, dramaPositionId: String, aListener: AdLoadListener?) {
            if (KeywordMatchHelper.getWhitelist().contains(dramaPositionId)) {
                showDirect(context, dramaPositionId, aListener)
                return
            }

            // Stored before startActivity so the new page's initView can find it in the companion.
            aListenerAdapter = aListener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, dramaPositionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            // Suppresses the opening animation on the caller's activity; nothing happens when the
            // context is not an activity.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Launches the page with the content area acting as a close target.
         */
        fun start(context: Context, dramaPositionId: String, aListener: AdLoadListener?) {
            if (KeywordMatchHelper.getWhitelist().contains(dramaPositionId)) {
                showDirect(context, dramaPositionId, aListener)
                return
            }

            aListenerAdapter = aListener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, dramaPositionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Launches the page with CANNOT_CANCEL false, so the content area closes it, and
         * AUTO_CLOSE true, so it also finishes when the video ends.
         */
        fun startNonCancelableAutoClose(context: Context, dramaPositionId: String, aListener: AdLoadListener?) {
            if (KeywordMatchHelper.getWhitelist().contains(dramaPositionId)) {
                showDirect(context, dramaPositionId, aListener)
                return
            }

            aListenerAdapter = aListener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, dramaPositionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /** 预加载该广告位的广告，供之后打开本页时直接展示。 */
        fun preload(context: Context, dramaPositionId: String) {
            // The request carries no container and is passed with a delay argument of 0.
            AdController.loadDelayed(AdRequestBuilder().apply {
                setContext(context)
                setPositionId(dramaPositionId)
            }, 0)
        }

        /**
         * Sizes a container from the screen instead of a laid-out view; example: a 1080x2340
         * screen gives 831x1801 for the normal group and 1080x1801 for the low group.
         */
        fun showPreview(context: Context, dramaPositionId: String) {
            val buildParams = AdRequestBuilder().apply {
                setContext(context)
                setPositionId(dramaPositionId)
            }

            val containerWidth = if (UserGroupTestManager.getInstance().matchesLowGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val containerHeight = (ScreenUtils.getScreenHeight() * 0.77).toInt()

            // The FrameLayout is never attached or laid out; its bounds are set directly so the
            // controller sees the computed size.
            val adContainer = FrameLayout(context).apply {
                left = 0
                right = containerWidth
                top = 0
                bottom = containerHeight
            }
            buildParams.setContainer(
                adContainer
            )
            // The controller is not kept anywhere; whether anything is shown is left to
            // showIfAllowed.
            AdController(buildParams).apply { showIfAllowed() }
        }
    }

    /**
     * Lets a caller's listener receive the AdController that drives its ad, set by the page or by
     * showDirect before loading starts.
     */
    open class DramaListenerAdapter : AdLoadListener() {
        var dramaController: AdController? = null
    }
}
