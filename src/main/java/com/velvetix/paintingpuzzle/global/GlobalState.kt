/*
 * Keeps one lazily created GlobalState, reached through instance, so every screen shares the same
 * Compose state and hot event flows; none replays, so emissions made before a collector subscribes
 * are lost.
 */
package com.velvetix.paintingpuzzle.global

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class GlobalState private constructor() {

    companion object {
        private val instanceLazy by lazy {
            GlobalState()
        }

        val instance: GlobalState
            get() = instanceLazy
    }

    val languageIndex by lazy {
        mutableStateOf(-1)
    }
    /**
     * One buffer slot with DROP_OLDEST lets tryEmit always succeed without suspending, and a slow
     * collector then sees only the latest Uri.
     */
    val deepLinkFlow by lazy {
        MutableSharedFlow<Uri>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val interstitialFlow by lazy {
        MutableSharedFlow<Any>()
    }
    val openShopFlow by lazy {
        MutableSharedFlow<Unit>()
    }
    /** The login count, emitted after each successful login. */
    val loginCountFlow by lazy {
        MutableSharedFlow<Int>()
    }

    /** Routes to open and back presses, for the navigation host. */
    val navigateEvents = MutableSharedFlow<String>()
    val popBackEvents = MutableSharedFlow<Unit>()
}
