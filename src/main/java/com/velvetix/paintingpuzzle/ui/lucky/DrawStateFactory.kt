package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.l41

/**
 * Creates the draw state holder with a default value.
 */
object DrawStateFactory : () -> MutableState<l41> {
    override fun invoke(): MutableState<l41> = mutableStateOf(l41())
}
