/*
 * One lazily created ComponentManager builds its services in its constructor and hands them out
 * through getters, many of which are aliases for the same object. A single AppComponents instance
 * backs the app, launch, lifecycle, config and key-config getters, so state set through one is
 * visible through the others. The main business and content SDK services are not held here; the
 * router looks them up on each call. The Application is set by register or setApplication and
 * stays null until then.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.account.AccountService
import com.syvetor.basis.componentprovider.ad.IAdProvider
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.device.DeviceInfoProvider
import com.syvetor.basis.componentprovider.device.IAppInfoProvider
import com.syvetor.basis.componentprovider.device.IDeviceIdProvider
import com.syvetor.basis.componentprovider.drama.DramaContentService
import com.syvetor.basis.componentprovider.drama.IDramaService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.user.IUserIdService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainServiceImpl
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.SyhService
import com.syvetor.basis.componentprovider.syh.InnerBuyServiceStandIn
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.news.INewsProvider
import com.talratra.guang.content.baidu.BaiduNewsProvider
import android.content.Context
import java.util.concurrent.Executor
import unnamed.UserService
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdSlotController
import unnamed.AppSdk
import unnamed.Callbacks
import org.json.JSONObject
import unnamed.ModuleManager
import unnamed.UserAccountApi
import unnamed.UserSessionManager2
import java.util.concurrent.Executors

/**
 * 组件管理：创建并分发各模块的服务与提供者。
 */
class ComponentManager private constructor() {

    /**
     * Handler on the main looper, passed to MainServiceImpl and exposed by getPoster for posting
     * work to the main thread.
     */
    private val poster = Handler(Looper.getMainLooper())
    /**
     * Cached pool: idle threads are reused, and a new thread is made whenever all are busy, with
     * no upper bound.
     */
    private val executor: Executor = Executors.newCachedThreadPool()
    private val mainServiceImpl: IMainService = MainServiceImpl(poster)
    /**
     * Shared-state example: getTrackingComponent().start(app) sets tracking, so
     * getKeyConfig().isReportEnabled() then returns true and getAppComponent() can read
     * preferences.
     */
    private val appComponents = AppComponents()
    private val statisticsProvider: IStatisticsProvider = SensorsStatisticsProvider()

    private var application: Application? = null

    private val innerBuyService: ISyhInnerBuyService = InnerBuyServiceStandIn()

    private val dramaService: IDramaService = DramaContentService()

    private val syhService: ISyhService = SyhService()

    /**
     * Backs both getDeviceIdProvider and getAppInfoProvider.
     */
    private val deviceInfoProvider = DeviceInfoProvider()

    /**
     * Overrides nothing, so it has only what IPushService itself defines.
     */
    private val pushService = object : IPushService {}

    private val accountService: IAccountService = AccountService()

    /**
     * The same instance sits behind both getSwitchService and getConfigService.
     */
    private val switchService = SwitchService()

    /**
     * A set, so registering the same id twice keeps a single entry.
     */
    private val registeredComponents = HashSet<Int>()

    private val newsProvider: INewsProvider = BaiduNewsProvider()

    private val initService = object : IInitService {
        // Ready once the SDK has finished either its pre-initialization or its full
        // initialization.
        override fun isReady(): Boolean = AppSdk.isPreInitialized() || AppSdk.isInitialized()

        // 未就绪时不排队：调用方自己隔一会儿再来
        override fun doWhenReady(context: Context, action: () -> Unit) {
            // When ready, action runs synchronously on the caller's thread, not posted to the main
            // thread.
            if (isReady()) {
                action()
            }
        }
    }

    private val commonService = object : ICommonService {
        override fun refresh() = appComponents.refreshConfig()
    }

    private val userIdService = object : IUserIdService {
        // Both listeners pass unchanged to the account API's updateFlag call.
        override fun updateUserId(userId: Int, successListener: Callbacks.SuccessListener<JSONObject>?, errorListener: Callbacks.ErrorListener?) {
            UserAccountApi.getInstance().updateFlag(userId, successListener, errorListener)
        }
    }

    private val sdkComponent: ISdkComponent = AdSdkComponent()

    private val extraSdkComponent: ISdkComponent = ContentSdkComponent()

    // 广告位控制器经广告加载链加载、展示
    private val adProvider = object : IAdProvider {
        // Builds a new controller for each request; nothing is cached.
        override fun createAdLoader(request: AdRequest): AdLoader2 = AdSlotController(request)
    }

    // 主线程任务
    val mainService: IMainService
        @JvmName("mainService") get() = mainServiceImpl

    /**
     * iMainService and the six functions that follow all return the same mainServiceImpl.
     */
    val iMainService: IMainService
        get() = mainServiceImpl

    fun getMainService(): IMainService = mainServiceImpl

    fun getNativeService(): IMainService = mainServiceImpl

    fun newUserTasksProvider(): IMainService = mainServiceImpl

    fun getSdkProvider(): IMainService = mainServiceImpl

    fun getMainComponent(): IMainService = mainServiceImpl

    fun getProvider(): IMainService = mainServiceImpl

    fun getPoster(): Handler = poster

    fun getExecutor(): Executor = executor

    // 主业务服务（路由提供者）
    fun getMainBusinessService(): IMainBusinessService? =
        ARouter.getInstance().navigation(IMainBusinessService::class.java)

    // 调试面板的业务调试项由主业务服务提供
    fun getDebugProvider(): IMainBusinessService? = getMainBusinessService()

    fun getStatisticsProvider(): IStatisticsProvider = statisticsProvider

    /**
     * This getter and the activity, app, app-provider, launch, startup, device, tracking, report
     * and deferred getters below all return appComponents, each typed as a different interface.
     */
    fun getLifecycleProvider(): ILifecycleProvider = appComponents

    fun getActivityProvider(): IActivityProvider = appComponents

    // 启动流程
    fun getAppComponent(): IAppComponent = appComponents

    fun getAppProvider(): IAppProvider = appComponents

    fun getLaunchComponent(): ILaunchComponent = appComponents

    fun getStartupComponent(): IStartupComponent = appComponents

    fun getDeviceComponent(): IDeviceComponent = appComponents

    fun getTrackingComponent(): ITrackingComponent = appComponents

    fun getReportComponent(): IReportComponent = appComponents

    fun getDeferredComponent(): IDeferredComponent = appComponents

    /**
     * Null until register or setApplication supplies an Application.
     */
    fun getApplication(): Application? = application

    // 内购（支付）服务
    fun getInnerBuyService(): ISyhInnerBuyService = innerBuyService

    // 短剧内容服务
    fun getDramaService(): IDramaService = dramaService

    fun getSyhService(): ISyhService = syhService

    /**
     * Alias of getSyhService, returning the same syhService object.
     */
    fun getCacheComponent(): ISyhService = syhService

    // 用户服务（登录用户信息、会话与带登录态的请求）：模块初始化后由 ModuleManager 给出
    fun getUserService(): UserService? = ModuleManager.getModule(UserService::class.java)

    /**
     * Null while ModuleManager has no UserService module.
     */
    fun getUserProvider(): UserService? = getUserService()

    /**
     * Returns the same UserSessionManager2 singleton as getConfigManager.
     */
    fun getUserComponent(): UserSessionManager2 = UserSessionManager2.getInstance()

    // 用户与配置的就绪等待
    fun getConfigManager(): UserSessionManager2 = UserSessionManager2.getInstance()

    fun userService(): IUserIdService = userIdService

    // 设备标识与应用信息
    fun getDeviceIdProvider(): IDeviceIdProvider = deviceInfoProvider

    fun getSdkComponent(): ISdkComponent = sdkComponent

    /**
     * Returns the ContentSdkComponent, a different object from getSdkComponent's AdSdkComponent.
     */
    fun getExtraSdkComponent(): ISdkComponent = extraSdkComponent

    fun getConfigProvider(): IConfigProvider = appComponents

    /**
     * Like getConfigProvider and getKeyConfig, this returns appComponents.
     */
    fun getMainModuleProvider(): IConfigProvider = appComponents

    fun getKeyConfig(): IKeyConfig = appComponents

    fun getAppInfoProvider(): IAppInfoProvider = deviceInfoProvider

    fun pushService(): IPushService = pushService

    // 账号服务
    fun getAccountService(): IAccountService = accountService

    /**
     * accountService() and getAccountProvider return the same object as getAccountService.
     */
    fun accountService(): IAccountService = accountService

    fun getAccountProvider(): IAccountService = accountService

    // 公共配置：换了用户后重新拉取
    fun commonService(): ICommonService = commonService

    // 调试开关
    fun getSwitchService(): SwitchService = switchService

    fun getAdProvider(): IAdProvider = adProvider

    // 广告内容 SDK 服务（pangle 模块的路由提供者）：穿山甲新闻、视频流、短剧与快手短剧
    fun getThirdGGSdkService(): IThirdGGSdkService =
        ARouter.getInstance().navigation(IThirdGGSdkService::class.java)

    /**
     * This cast and the two below throw ClassCastException if the routed provider does not
     * implement that nested interface.
     */
    fun getDpProvider(): IThirdGGSdkService.NewsService = getThirdGGSdkService() as IThirdGGSdkService.NewsService

    fun getDramaProvider(): IThirdGGSdkService.DrawService = getThirdGGSdkService() as IThirdGGSdkService.DrawService

    fun getKsService(): IThirdGGSdkService.DramaKSService = getThirdGGSdkService() as IThirdGGSdkService.DramaKSService

    /**
     * Alias of getKsService.
     */
    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = getKsService()

    // 资讯（百度内容）服务
    fun getNewsProvider(): INewsProvider = newsProvider

    // SDK 就绪：内容 SDK 在 SDK 启动后才初始化
    fun getInitService(): IInitService = initService

    // 配置开关
    fun getConfigService(): SwitchService = switchService

    /**
     * The first non-null Application wins: register(a, 1) then register(b, 2) keeps a, while
     * setApplication(b) would replace it. A null application still has its id recorded.
     */
    fun register(application: Application?, componentId: Int) {
        if (application != null && this.application == null) {
            this.application = application
        }
        registeredComponents.add(componentId)
    }

    fun setApplication(application: Application) {
        this.application = application
    }

    companion object {
        /**
         * by lazy initializes under synchronization by default, so concurrent first calls still
         * build only one instance.
         */
        private val holder: ComponentManager by lazy { ComponentManager() }

        val instance: ComponentManager
            /**
             * Renamed for the JVM because its default getter name would clash with getInstance
             * below; both return holder.
             */
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
