package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.cc2

/**
 * A lambda representing a click action for a sign-in item.
 *
 * This lambda passes a [cc2] instance to an action.
 *
 * @property action The lambda function to be executed.
 * @property info The [cc2] instance to be passed to the action.
 */
class ItemClickAction(private val action: (cc2) -> Unit, private val info: cc2) :
    () -> Unit {
    /**
     * Invokes the action lambda with the associated [info] instance.
     */
    override fun invoke() = action(info)
}
