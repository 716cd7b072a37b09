package com.velvetix.paintingpuzzle.app

import android.app.Application
import android.content.Context
import androidx.core.GooglePayHelper
import androidx.core.InstallReferrerTracker
import androidx.core.LocaleUtil
import androidx.core.UserSessionManager
import androidx.core.VibrationHelper
import com.tencent.mmkv.MMKV

/**
 * The process: sets up the key-value store, the app locale and the install referrer before any activity starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything that reads App.instance during the steps below finds it.
        instance = this
        // The key-value store is initialised before the helpers that follow.
        MMKV.initialize(this)
        LocaleUtil.init(this)
        VibrationHelper.updateEnabled()
        GooglePayHelper.instance.initialize(this)
        // Counts the app opens: the fifth one asks for a rating after the login (UserSessionManager.isMaxRetryReached).
        UserSessionManager.INSTANCE.incrementRetryCount()
        // Reads the install referrer; the first login then binds it to the device, once per install.
        InstallReferrerTracker.companion.instance.connect(this)
    }

    companion object {
        lateinit var instance: App
            private set

        /**
         * Throws until onCreate has set instance.
         */
        fun getContext(): Context = instance
    }
}
