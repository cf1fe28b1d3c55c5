package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.EventBusSubscriberIndex

/** The application named in the manifest: runs the app's start-up. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        EventBus.builder().addIndex(EventBusSubscriberIndex()).installDefaultEventBus()
    }
}
