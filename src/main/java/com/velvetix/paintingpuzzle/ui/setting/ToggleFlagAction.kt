/*
 * Action that flips a shared boolean state on every call, e.g. false becomes true.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.runtime.MutableState

class ToggleFlagAction(private val flag: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value = !flag.value
    }
}
