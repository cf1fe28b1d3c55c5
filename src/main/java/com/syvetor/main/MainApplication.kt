package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import org.greenrobot.eventbus.EventBus
import unnamed.ConfigProvider3
import unnamed.EventBusSubscriberIndex

/** The application named in the manifest: runs the app's start-up. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ConfigProvider3.getInstance().setConfig(ConfigProvider3.Config(this))
        ComponentManager.getInstance().setApplication(this)
        ARouter.init(this)
        installEventBus()
    }

    companion object {
        private var eventBusInstalled = false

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
