/*
 * Pins a composable's bottom edge to its parent's bottom, with no margin or other links.
 */
package androidx.core

import androidx.constraintlayout.compose.ConstrainScope

object BottomAnchorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            bottom.linkTo(parent.bottom)
        }
    }
}
