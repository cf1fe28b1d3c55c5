/*
 * Defines the components that start the ad SDK and the content SDK. Each override in a subclass
 * calls super first, so the base class has already recorded the request before the subclass does
 * its own work. AdSdkComponent calls AppSdk.initialize in preInit and AppSdk.initializeFull in
 * init. In both cases it passes a config that AdSdkHolder builds from the request.
 * ContentSdkComponent does nothing extra in preInit. In init it gets the content SDK service from
 * ComponentManager, registers that service's components and then starts it. The version code
 * always comes from AppSdk.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import unnamed.AdRequest2
import unnamed.AdSdkHolder
import unnamed.AppSdk

/** 广告 SDK 组件：启用开关、预初始化与初始化。 */
interface ISdkComponent {
    fun setHostUrl(hostUrl: String)

    fun setEnabled(application: Application, enabled: Boolean)

    fun preInit(application: Application, request: AdRequest2)

    fun init(application: Application, request: AdRequest2)

    fun getSDKVersionCode(): Int

    fun getSDKVersionName(): String?
}

/**
 * SDK 组件：保存启用开关、调试域名与启动参数；预初始化与初始化由子类做。
 */
open class SdkComponent : ISdkComponent {
    private var hostUrl: String? = null
    private var enabled = false
    private var request: AdRequest2? = null

    override fun setHostUrl(hostUrl: String) {
        this.hostUrl = hostUrl
    }

    override fun setEnabled(application: Application, enabled: Boolean) {
        this.enabled = enabled
    }

    override fun preInit(application: Application, request: AdRequest2) {
        this.request = request
    }

    override fun init(application: Application, request: AdRequest2) {
        this.request = request
    }

    override fun getSDKVersionCode(): Int = AppSdk.getVersionCode()

    override fun getSDKVersionName(): String? = null
}

/**
 * 广告 SDK 组件：每次启动（隐私同意前）的 preInit 以 AdSdkHolder 按启动参数构建的配置预初始化广告 SDK
 * （AppSdk.initialize：基础模块、ModuleManager 的各模块）；同意后（AppBootstrap.start）的 init 以同一配置
 * 完整初始化（AppSdk.initializeFull：用户标识、广告配置、广告源）。
 */
class AdSdkComponent : SdkComponent() {
    override fun preInit(application: Application, request: AdRequest2) {
        super.preInit(application, request)
        // preInit and init each ask AdSdkHolder for the config afresh, using the request each of
        // them was given.
        AppSdk.initialize(application, AdSdkHolder.getInstance().getAdSdk(request))
    }

    override fun init(application: Application, request: AdRequest2) {
        super.init(application, request)
        AppSdk.initializeFull(application, AdSdkHolder.getInstance().getAdSdk(request))
    }
}

/**
 * 内容 SDK 组件：广告 SDK 初始化之后，登记并启动广告内容 SDK（pangle 模块的 ThirdGGSdkService：穿山甲/快手内容与内容模块）。
 */
class ContentSdkComponent : SdkComponent() {
    override fun init(application: Application, request: AdRequest2) {
        super.init(application, request)
        val service = ComponentManager.getInstance().getThirdGGSdkService()
        // The order is fixed here: registerComponent runs first, and then initSdk starts the
        // service with the application context.
        service.registerComponent()
        service.initSdk(application)
    }
}
