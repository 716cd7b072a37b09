package com.velvetix.paintingpuzzle.ui.signin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint that centers a composable horizontally in its parent and aligns its top to the parent's top.
 * The horizontal centering uses a bias of 0.4.
 */
object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            // A bias of 0.4 puts the composable 40% of the free horizontal space from the start
            // edge, just off true centre.
            centerHorizontallyTo(parent, 0.4f)
        }
    }
}
