/*
 * Declares the hooks that a business module supplies through ARouter as an IProvider. They cover
 * main-activity lifecycle callbacks and foreground and background switches. They also cover
 * building pages, either through FragmentCallback or directly, and queries about channel, audit
 * and other modes. The rest are notifications that a config has loaded, reports on ad results, and
 * exit and permission handling.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdLoader2
import unnamed.BannerListener
import unnamed.BooleanCallback
import unnamed.ConfigHolder
import unnamed.PageCloseCallback
import unnamed.PermissionCallback
import unnamed.RouteInfo

/**
 * 主业务服务：主页面的创建与生命周期、前后台切换、配置回调，由业务模块通过路由提供。
 */
interface IMainBusinessService : IProvider {

    /**
     * This is a fun interface, so Kotlin callers can pass a lambda. createMainFragment hands the
     * built fragment to it instead of returning it.
     */
    fun interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun initVideoPlayer()

    fun onAppForeground()

    fun onAppBackground()

    fun canShowPage(page: String?): Boolean

    fun openRetainPage(): Boolean

    fun createMainFragment(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)

    /**
     * Unlike createMainFragment, this returns the fragment directly and may return null.
     */
    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?

    fun applyImmersiveStyle(activity: Activity)

    fun showStatusBar(activity: Activity)

    fun isTestChannel(): Boolean

    fun isTestSourceChannel(): Boolean

    fun onAppExit()

    fun onMainActivityCreated(activity: Activity?)

    fun onMainActivityNewIntent(activity: Activity?, intent: Intent?)

    fun onMainActivityResumed(activity: Activity?)

    fun onMainActivityDestroyed(activity: Activity?)

    /**
     * The implementation receives the step to run once entry is allowed; when that step runs is up
     * to the implementation.
     */
    fun beforeEnterMain(activity: Activity, runnable: Runnable)

    /**
     * Both audit queries return a nullable Boolean, so callers must treat null as a third state
     * besides true and false.
     */
    fun getAuditOverride(): Boolean?

    fun isAuditMode(): Boolean?

    fun getExtraParam(): String

    fun initPrefetcher()

    fun getExitCallback(): BooleanCallback<Boolean>?

    fun getExtraChannel(): String?

    fun isVipUser(): Boolean

    fun isPushEnabled(): Boolean

    fun getDebugModel(): DebugModel?

    fun onChildActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun onSwitchChanged(enabled: Boolean)

    /**
     * Both Runnables may be null; the implementation decides which user choice each one follows.
     */
    fun showExitDialog(activity: Activity?, runnable: Runnable?, runnable1: Runnable?)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun isLockScreenEnabled(): Boolean

    fun onConfigUpdated(config: ConfigHolder?)

    fun onSwitchConfigLoaded(json: JSONObject?)

    fun onExtraConfigLoaded(json: JSONObject?)

    fun getUserTag(): String?

    fun getExtraInfo(): String?

    fun onGroupConfigLoaded(json: JSONObject?)

    fun useCustomTab(): Boolean

    fun isCustomSplash(): Boolean

    fun isAdEnabled(): Boolean

    fun isSilentMode(): Boolean

    fun onActivityCreated(activity: Activity?, bundle: Bundle?)

    fun getPageCloseCallback(): PageCloseCallback?

    fun onAdShowFailed(adLoader: AdLoader2?)

    fun onAdClosed(adLoader: AdLoader2?)

    fun getBannerListener(): BannerListener?

    fun checkPermission(callback: PermissionCallback?)
}
