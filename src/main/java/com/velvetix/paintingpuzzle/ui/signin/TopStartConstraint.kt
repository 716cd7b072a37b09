package com.velvetix.paintingpuzzle.ui.signin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint that aligns the top-start edge of a composable to the parent's top-start.
 *
 * It anchors the top of the constrained composable to the top of its parent
 * and its start to the parent's start.
 */
object TopStartConstraint: (ConstrainScope) -> Unit {
    /**
     * Invokes the constraint to apply the top-start alignment.
     *
     * @param scope The [ConstrainScope] for applying the constraint.
     */
    override fun invoke(scope: ConstrainScope) {
        // Both links point at the parent only, so the result does not depend on any sibling's
        // position or size.
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
