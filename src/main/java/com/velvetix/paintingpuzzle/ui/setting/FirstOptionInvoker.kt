/*
 * Zero-argument callback that forwards the fixed pair (1, 0) to action.
 */
package com.velvetix.paintingpuzzle.ui.setting

internal class FirstOptionInvoker(private val action: (Int, Int) -> Unit) : Function0<Unit> {
    
    override fun invoke() {
        action(1, 0)
    }
}
