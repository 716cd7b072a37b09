/*
 * Creates a new observable draw-button state from DrawState's default values each time it is
 * invoked.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.DrawState

object DrawStateFactory : () -> MutableState<DrawState> {
    override fun invoke(): MutableState<DrawState> = mutableStateOf(DrawState())
}
