/*
 * Constraint block that centres an element horizontally in its parent and places its top 6 dp
 * below the reference's bottom.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowRefConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(parent)
            top.linkTo(reference.bottom, margin = 6.dp)
        }
    }
}
