/*
 * Centers whatever composable it is applied to inside its parent ConstraintLayout.
 */
package com.velvetix.paintingpuzzle.ui.signin

import androidx.constraintlayout.compose.ConstrainScope

object CenterInParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerTo(scope.parent)
        }
    }
}
