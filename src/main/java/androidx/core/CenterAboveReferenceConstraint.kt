/*
 * Centers a composable horizontally in its parent and places it vertically between the parent's
 * top and the reference's top.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterAboveReferenceConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            centerHorizontallyTo(parent)
            centerHorizontallyTo(parent)
            // Bias 0.8 puts it 80% of the free space down, close to the reference.
            linkTo(top = parent.top, bottom = reference.top, bias = 0.8f)
        }
    }
}
