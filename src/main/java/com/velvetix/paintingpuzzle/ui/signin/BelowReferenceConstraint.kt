package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint that positions a composable horizontally centered on its parent
 * with its bottom linked to a reference layout's bottom at a margin of -35dp.
 *
 * @property reference The [ConstrainedLayoutReference] to which this composable should be anchored.
 */
class BelowReferenceConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Applies the constraint to the given [scope].
     *
     * This is the main entry point for the constraint, positioning the composable
     * horizontally centered on its parent and linking its bottom to the bottom of the
     * reference layout with a -35dp margin.
     *
     * @param scope The [ConstrainScope] used to define the composable's position and constraints.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // This centres on the parent, not on the reference, so the two line up horizontally
            // only if the reference is centred too.
            centerHorizontallyTo(parent)
            // With a negative margin, the bottom edge sits 35dp below the reference's bottom
            // instead of above it.
            bottom.linkTo(reference.bottom, (-35).dp)
        }
    }
}
