/*
 * One AppComponents object implements every interface here, so calls made through any of them
 * share its fields. Stored values live in the "component_app" preferences file, which is reachable
 * only after init or start has supplied the Application. Before that, getters return null or 0 and
 * preload does nothing. The lifecycle calls pass through to the main business service from
 * ComponentManager, and isReportEnabled follows start and stop.
 */
package com.syvetor.basis.componentprovider

import android.app.Application

/** 应用信息：保存的账号、渠道、缓存时间与预加载。 */
interface IAppComponent {
    fun getSavedAccount(): String?

    fun getChannel(): String?

    fun getCacheTime(): Long

    fun preload()
}

/** 启动：自动登录与打开应用。 */
interface ILaunchComponent {
    fun autoLogin()

    fun openApp()
}

interface IStartupComponent {
    fun onStartup()
}

interface IDeviceComponent {
    fun init(application: Application)
}

interface ITrackingComponent {
    fun start(application: Application)

    fun stop()
}

interface IReportComponent {
    fun init(application: Application)
}

interface IDeferredComponent {
    fun init()
}

/** 前后台切换。 */
interface ILifecycleProvider {
    fun isSplashSuppressed(): Boolean

    fun onAppForeground()

    fun onAppBackground()

    fun refreshConfig()

    fun sync()
}

/** 配置：渠道。 */
interface IConfigProvider {
    /**
     * isCaseNumberVisible is derived from this value, and an empty string counts as no channel,
     * the same as null.
     */
    fun getChannel(): String?

    /** 剧列表末尾是否显示备案号：有渠道时显示。 */
    fun isCaseNumberVisible(): Boolean = !getChannel().isNullOrEmpty()
}

/** 关键开关：是否上报栈顶页面（跟踪组件启动后才上报）。 */
interface IKeyConfig {
    fun isReportEnabled(): Boolean
}

interface IActivityProvider {
    fun getExemptActivityName(): String?
}

/** 应用提供者：广告 SDK 配置取用的平台标识。 */
interface IAppProvider {
    fun getPlatform(): String?
}

/**
 * 启动流程的各组件：记录启动状态，前后台切换交给主业务服务。
 */
class AppComponents : IAppComponent, ILaunchComponent, IStartupComponent, IDeviceComponent, ITrackingComponent,
    IReportComponent, IDeferredComponent, ILifecycleProvider, IActivityProvider, IConfigProvider, IKeyConfig, IAppProvider {

    private val prefsName = "component_app"
    private var opened = false
    private var started = false
    private var tracking = false
    private var application: Application? = null

    /**
     * Mode 0 is MODE_PRIVATE; this returns null until an Application is set.
     */
    private fun prefs() = application?.getSharedPreferences(prefsName, 0)

    override fun getSavedAccount(): String? = prefs()?.getString("account", null)

    override fun getChannel(): String? = prefs()?.getString("channel", null)

    override fun getPlatform(): String? = prefs()?.getString("platform", null)

    /**
     * Returns 0 both when nothing was saved and when no Application has been set yet.
     */
    override fun getCacheTime(): Long = prefs()?.getLong("cache_time", 0L) ?: 0L

    /**
     * Records the current time in milliseconds as the cache time that getCacheTime reads back.
     */
    override fun preload() {
        prefs()?.edit()?.putLong("cache_time", System.currentTimeMillis())?.apply()
    }

    override fun autoLogin() {
    }

    override fun openApp() {
        opened = true
    }

    override fun onStartup() {
        started = true
    }

    override fun init(application: Application) {
        this.application = application
    }

    /**
     * Also sets the Application, so start alone is enough to enable the preference reads.
     */
    override fun start(application: Application) {
        init(application)
        tracking = true
    }

    override fun stop() {
        tracking = false
    }

    override fun init() {
    }

    /**
     * When no main business provider is found, the splash is not suppressed.
     */
    override fun isSplashSuppressed(): Boolean =
        ComponentManager.getInstance().getMainBusinessService()?.isCustomSplash() ?: false

    override fun onAppForeground() {
        ComponentManager.getInstance().getMainBusinessService()?.onAppForeground()
    }

    override fun onAppBackground() {
        ComponentManager.getInstance().getMainBusinessService()?.onAppBackground()
    }

    override fun refreshConfig() {
    }

    override fun sync() {
    }

    override fun getExemptActivityName(): String? = null

    /**
     * True only between start and stop.
     */
    override fun isReportEnabled(): Boolean = tracking
}
