/*
 * Constraint block for a ConstraintLayout child that places it directly under the anchor, start
 * edges aligned, with no margins.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomStartConstraint(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor.bottom)
        constrainScope.start.linkTo(anchor.start)
    }
}
