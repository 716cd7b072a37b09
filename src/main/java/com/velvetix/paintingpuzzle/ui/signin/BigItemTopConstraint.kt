package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint that aligns a composable's top edge to its parent's top, with a margin of 13dp.
 *
 * @see ConstrainScope
 */
object BigItemTopConstraint : (ConstrainScope) -> Unit {
    /**
     * Applies the constraint to the given [ConstrainScope].
     *
     * This method aligns the top of the composable with the top of its parent, and introduces a 13dp margin.
     *
     * @param scope The [ConstrainScope] to which the constraint is applied.
     */
    override fun invoke(scope: ConstrainScope) {
        // run makes the scope the receiver, so top and parent refer to the item being constrained
        // and to its parent.
        scope.run {
            // Only the top is linked, so horizontal position is left unconstrained. The 13dp
            // margin differs from TopMarginConstraint's 10dp, so the two are not interchangeable.
            top.linkTo(parent.top, 13.dp)
        }
    }
}
