package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint that applies to a composable's top edge,
 * linking its top anchor to the parent's top with an additional 10dp margin.
 *
 * This constraint is invoked with a [ConstrainScope] as a receiver.
 * It modifies the constraints of the composable in which it's used.
 */
object TopMarginConstraint: (ConstrainScope) -> Unit {
    /**
     * Applies the constraint to the given [scope].
     */
    override fun invoke(scope: ConstrainScope) = scope.run {
        // Only the top is linked, so horizontal position stays unconstrained here. The 10dp gap is
        // in dp and scales with screen density.
        top.linkTo(parent.top, 10.dp)
    }
}
