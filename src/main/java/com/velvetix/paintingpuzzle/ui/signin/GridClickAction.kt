package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.cc2

/**
 * A lambda that invokes an action with a given [cc2] instance.
 *
 * @property action The action to be invoked.
 * @property info The [cc2] instance to be passed to the action.
 */
class GridClickAction(private val action: (cc2) -> Unit, private val info: cc2) :
    () -> Unit {
    /**
     * Invokes the action with the provided [info] instance.
     */
    override fun invoke() = action(info)
}
