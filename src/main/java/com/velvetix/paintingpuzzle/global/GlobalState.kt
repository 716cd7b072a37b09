package com.velvetix.paintingpuzzle.global

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide singleton holding shared UI state and event flows; the private constructor forces
 * access through instance.
 */
class GlobalState private constructor() {

    companion object {
        private val instanceLazy by lazy {
            GlobalState()
        }

        val instance: GlobalState
            get() = instanceLazy
    }

    /**
     * Starts at -1, meaning nothing is selected yet.
     */
    private val selectedIndex = lazy {
        mutableStateOf(-1)
    }
    /**
     * Holds one extra value and drops the oldest when full, so emit never suspends and only the
     * latest unread value survives.
     */
    private val dropOldestFlow = lazy {
        MutableSharedFlow<Any>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * No buffer: emit suspends until every current collector takes the value, and is dropped when
     * nobody collects.
     */
    private val eventFlow = lazy {
        MutableSharedFlow<Any>()
    }
    private val updateFlow = lazy {
        MutableSharedFlow<Any>()
    }
    private val signalFlow = lazy {
        MutableSharedFlow<Any>()
    }

    fun getSelectedIndex(): MutableState<Int> {
        return selectedIndex.value
    }

    fun getDropOldestFlow(): MutableSharedFlow<Any> {
        return dropOldestFlow.value
    }

    fun getEventFlow(): MutableSharedFlow<Any> {
        return eventFlow.value
    }

    fun getUpdateFlow(): MutableSharedFlow<Any> {
        return updateFlow.value
    }

    fun getSignalFlow(): MutableSharedFlow<Any> {
        return signalFlow.value
    }
}
