/*
 * Constraint block that centres an element vertically in its parent at bias 0.45.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object CenterVerticallyConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerVerticallyTo(parent, 0.45f)
        }
    }
}
