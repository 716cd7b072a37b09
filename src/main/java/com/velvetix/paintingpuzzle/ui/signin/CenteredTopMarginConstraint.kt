package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint that centers a composable horizontally within its parent and aligns the top of the composable
 * to the top of its parent with a margin of 100dp.
 *
 * This constraint is intended to be applied through a ConstraintLayout's constrainAs block.
 */
object CenteredTopMarginConstraint : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraint block, centering the composable horizontally and adding a top margin.
     *
     * @param scope The [ConstrainScope] used to apply the constraints.
     */
    override fun invoke(scope: ConstrainScope) = scope.run {
        // Centring and the top link are independent. The 100dp offset is measured from the
        // parent's top, not from any sibling, so it holds whatever else is laid out.
        centerHorizontallyTo(parent)
        top.linkTo(parent.top, 100.dp)
    }
}
