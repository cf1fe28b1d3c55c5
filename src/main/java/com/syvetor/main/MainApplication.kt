package com.syvetor.main

import android.app.Application

/** The application named in the manifest: runs the app's start-up. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
