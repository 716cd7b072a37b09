/*
 * Zero-argument callback that forwards the fixed pair (2, 0) to action.
 */
package com.velvetix.paintingpuzzle.ui.setting

internal class SecondOptionInvoker(private val action: (Int, Int) -> Unit) : Function0<Unit> {
    
    override fun invoke() {
        action(2, 0)
    }
}
