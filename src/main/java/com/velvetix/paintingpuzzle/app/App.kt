package com.velvetix.paintingpuzzle.app

import android.app.Application
import android.content.Context
import androidx.core.LocaleUtil
import com.tencent.mmkv.MMKV

/**
 * The process: sets up the key-value store and the app locale before any activity starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        LocaleUtil.init(this)
    }

    companion object {
        /** Java callers reach the companion as `App.e`. */
        @JvmField
        val e = this

        lateinit var instance: App
            private set

        fun a(): App = instance

        fun getContext(): Context = instance
    }
}
