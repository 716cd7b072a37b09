/*
 * Constraint block that pins an element to the top-start corner of its parent.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopStartConstraint : (ConstrainScope ) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
