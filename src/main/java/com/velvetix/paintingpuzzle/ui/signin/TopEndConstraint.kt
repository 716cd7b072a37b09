package com.velvetix.paintingpuzzle.ui.signin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint that positions a composable at the top-end of its parent.
 *
 * This is a convenience constraint that combines linking the top of the composable
 * to the top of its parent and linking the end of the composable to the end of its parent.
 */
object TopEndConstraint : (ConstrainScope) -> Unit {
    /**
     * Applies the top-end constraint to the given [ConstrainScope].
     *
     * @param scope The [ConstrainScope] to which the constraint is applied.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // End follows the layout direction, so in right-to-left layouts this pins to the left
            // edge. Each link sets its own anchor, so their order does not matter.
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
