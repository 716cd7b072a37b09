package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.SignInInfo

/**
 * A lambda representing a click action for a sign-in item.
 *
 * This lambda passes a [SignInInfo] instance to an action.
 *
 * @property action The lambda function to be executed.
 * @property info The [SignInInfo] instance to be passed to the action.
 */
class ItemClickAction(private val action: (SignInInfo) -> Unit, private val info: SignInInfo) :
    () -> Unit {
    /**
     * Invokes the action lambda with the associated [info] instance.
     */
    override fun invoke() = action(info)
}
