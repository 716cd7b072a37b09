package com.velvetix.paintingpuzzle.ui.signin

/**
 * A lambda that checks the current sign-in state held by the [SignInViewModel].
 *
 * This lambda reads the state managed by the [SignInViewModel]
 * and reports whether either of its two flags is set.
 *
 * @property model The [SignInViewModel] responsible for managing the sign-in state.
 * @return `true` if the state's `readonly` or `loading` flag is set, `false` otherwise.
 */
class ClaimAvailabilityCheck(private val model: SignInViewModel) : () -> Boolean {
    /**
     * Invokes the lambda to check the sign-in state.
     *
     * @return `true` if the state's `readonly` or `loading` flag is set, `false` otherwise.
     */
    override fun invoke(): Boolean {
        // The value is read on every call, so the result follows the latest state rather than one
        // captured when this object was built.
        return model
            .readonlyState
            .value
            .run {
                // Short-circuits, so loading is not read at all when readonly is true.
                readonly || loading
            }
    }
}
