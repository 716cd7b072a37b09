/*
 * Constraint block that centres an element horizontally on the reference and, through
 * fillToConstraints, stretches its height between the reference's top and bottom, inset 23 dp at
 * each end.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillHeightConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(reference)
            linkTo(reference.top, reference.bottom, 23.dp, 23.dp)
            height = Dimension.fillToConstraints
        }
    }
}
