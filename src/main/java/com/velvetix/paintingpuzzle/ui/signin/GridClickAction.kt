package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.SignInInfo

/**
 * A lambda that invokes an action with a given [SignInInfo] instance.
 *
 * @property action The action to be invoked.
 * @property info The [SignInInfo] instance to be passed to the action.
 */
class GridClickAction(private val action: (SignInInfo) -> Unit, private val info: SignInInfo) :
    () -> Unit {
    /**
     * Invokes the action with the provided [info] instance.
     */
    override fun invoke() = action(info)
}
