package com.velvetix.paintingpuzzle.ui.signin

/**
 * A lambda that reads one flag of the current sign-in state.
 *
 * @property model The [SignInViewModel] providing the current state of the sign-in process.
 */
class GridEnabledCheck(private val model: SignInViewModel) : () -> Boolean {
    /**
     * Invokes the check.
     *
     * @return The value of the state's `readonly` flag.
     */
    override fun invoke(): Boolean {
        // This is the same read as ItemEnabledCheck: the latest state value on each call, with
        // only readonly considered.
        return model
            .readonlyState
            .value
            .readonly
    }
}
