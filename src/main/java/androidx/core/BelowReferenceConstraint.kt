/*
 * A reusable constraint block that centers a composable horizontally in its ConstraintLayout
 * parent and sets its top 5dp below the given reference's bottom.
 */
package androidx.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // Center horizontally in the parent
            centerHorizontallyTo(parent)
            // Place 5dp below the reference
            top.linkTo(reference.bottom, margin = 5.dp)
        }
    }
}
