package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.vu

/**
 * Creates the countdown state holder with a default value.
 */
object CountdownStateFactory : () -> MutableState<vu> {
    override fun invoke(): MutableState<vu> = mutableStateOf(vu(0))
}
