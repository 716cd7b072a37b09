/*
 * Creates a new observable turntable state from TurntableState's default values each time it is
 * invoked.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.TurntableState

object TurntableStateFactory : () -> MutableState<TurntableState> {
    override fun invoke(): MutableState<TurntableState> = mutableStateOf(TurntableState())
}
