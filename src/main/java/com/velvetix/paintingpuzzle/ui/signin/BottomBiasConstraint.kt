package com.velvetix.paintingpuzzle.ui.signin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint that places a composable vertically between a reference's bottom
 * and its parent's bottom, with a specified bias.
 *
 * This constraint is designed to be used with a ConstraintLayout to position a
 * composable relative to another composable's bottom edge, with a specified bias.
 *
 * @property reference The [ConstrainedLayoutReference] to which this constraint is applied.
 */
class BottomBiasConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Invokes the constraint, linking the top of the composable to the reference's bottom
     * and its bottom to the parent's bottom, with a vertical bias of 0.1f.
     *
     * @param constrainScope The [ConstrainScope] used to apply the constraint.
     */
    override fun invoke(constrainScope: ConstrainScope) = constrainScope.run {
        // Bias 0.1 places the composable 10% of the free space below the reference. For example,
        // with 200dp free between the two edges, it sits 20dp below the reference and 180dp above
        // the parent's bottom.
        linkTo(reference.bottom, parent.bottom, bias = 0.1f)
    }
}
