package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.k41

/**
 * Creates the turntable state holder with a default value.
 */
object TurntableStateFactory : () -> MutableState<k41> {
    override fun invoke(): MutableState<k41> = mutableStateOf(k41())
}
