package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import org.greenrobot.eventbus.EventBus
import unnamed.AdRequest2
import unnamed.AppBootstrap
import unnamed.AppContextHolder3
import unnamed.ClassRegistrar
import unnamed.ClassWarmer
import unnamed.ConfigProvider3
import unnamed.DebugFlags
import unnamed.EventBusSubscriberIndex
import unnamed.MmkvManager

/** The application named in the manifest: runs the app's start-up. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // as AppSdk's start does first: the utilities (and the MMKV stores opened through them) serve this application
        Utils.init(this)
        ConfigProvider3.getInstance().setConfig(ConfigProvider3.Config(this))
        // the image loader's context and cache root (AppSdk.initializeFull sets up the image loader there)
        AppContextHolder3.setApplication(this)
        ComponentManager.getInstance().setApplication(this)
        registerRouteTables()
        // the SDK module tables, registered before the ad SDK component has ModuleManager create the modules
        ClassRegistrar.registerAll()
        ClassWarmer.preloadAll()
        ARouter.init(this)
        installEventBus()
        // the first step of AppBootstrap.initSdks(); the whole of it is not run here: the lifecycle monitor it registers has
        // UsageTimer read as a long the key the after-consent start wrote as a boolean in the same SharedPreferences (all
        // keys hidden, so all ""), and SharedPreferences throws on that
        MmkvManager.getInstance().initialize()
        AppBootstrap.getInstance().init(AdRequest2().apply { debugFlag = DebugFlags.isDebug() })
    }

    companion object {
        private var eventBusInstalled = false

        /** The route tables ARouter's annotation processor writes for each module (ARouter's own among them). */
        private val routeTables = listOf("arouterapi", "drama", "pangle").flatMap {
            listOf("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$it", "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$$it")
        }

        /**
         * What the arouter-register plugin writes into LogisticsCenter.loadRouterMap on a device build: each module's
         * route table, registered before ARouter.init (which finds no dex to scan here) so that its services resolve.
         * A module whose table is not in the build is left out.
         */
        private fun registerRouteTables() {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            routeTables.filter { runCatching { Class.forName(it) }.isSuccess }.forEach { register.invoke(null, it) }
        }

        /** The default EventBus of the process, with the generated subscriber index; it can be set only once. */
        @Synchronized
        private fun installEventBus() {
            if (!eventBusInstalled) {
                EventBus.builder().addIndex(EventBusSubscriberIndex()).installDefaultEventBus()
                eventBusInstalled = true
            }
        }
    }
}
