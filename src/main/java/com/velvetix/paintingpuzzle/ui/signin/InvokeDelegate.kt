package com.velvetix.paintingpuzzle.ui.signin

/**
 * A delegate lambda that invokes a provided action.
 *
 * @property action The action to be invoked.
 */
class InvokeDelegate(private val action: () -> Unit) : () -> Unit {
    /**
     * Invokes the provided action.
     */
    override fun invoke() = action.invoke()
}
