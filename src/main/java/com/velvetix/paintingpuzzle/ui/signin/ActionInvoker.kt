package com.velvetix.paintingpuzzle.ui.signin

/**
 * A lambda delegate that invokes a given [action] when invoked.
 *
 * @property action The action to be invoked.
 */
class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    /**
     * Invokes the provided [action].
     */
    override fun invoke() = action.invoke()
}
