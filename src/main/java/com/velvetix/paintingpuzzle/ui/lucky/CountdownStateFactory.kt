/*
 * Creates the countdown's observable state, starting at a countdown value of zero, on each call.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.Countdown

object CountdownStateFactory : () -> MutableState<Countdown> {
    override fun invoke(): MutableState<Countdown> = mutableStateOf(Countdown(0))
}
