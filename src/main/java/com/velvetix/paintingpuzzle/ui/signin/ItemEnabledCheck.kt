package com.velvetix.paintingpuzzle.ui.signin

/**
 * A lambda that reads one flag of the current sign-in state.
 *
 * @property model The [SignInViewModel] providing the current sign-in state.
 */
class ItemEnabledCheck(private val model: SignInViewModel) : () -> Boolean {
    /**
     * Invokes the lambda to read the state flag.
     *
     * @return The value of the state's `readonly` flag.
     */
    override fun invoke(): Boolean {
        // Unlike ClaimAvailabilityCheck, only readonly counts here, so loading being true alone yields
        // false.
        return model
            .readonlyState
            .value
            .readonly
    }
}
