/*
 * Zero-argument callback that forwards the fixed pair (3, 0) to action.
 */
package com.velvetix.paintingpuzzle.ui.setting

internal class ThirdOptionInvoker(private val action: (Int, Int) -> Unit) : Function0<Unit> {

    override fun invoke() {
        action(3, 0)
    }
}
