/*
 * Action inverting the held boolean state on each call; two calls restore it.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.runtime.MutableState

class ToggleStateAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
