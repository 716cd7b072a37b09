package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A constraint that centers a composable horizontally and places its top below a given reference.
 *
 * @property reference The [ConstrainedLayoutReference] to which this composable's top will be constrained.
 */
class TopBelowReferenceConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Centers the composable horizontally to its parent and links its top to the reference's
     * bottom with a -3dp margin.
     *
     * @param scope The [ConstrainScope] used to apply the constraint.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // This centres on the parent, not the reference, so it aligns with the reference only
            // when that is centred too.
            centerHorizontallyTo(parent)
            // The -3dp margin lifts the top 3dp above the reference's bottom, so the two overlap
            // slightly.
            top.linkTo(reference.bottom, (-3).dp)
        }
    }
}
