/*
 * Constraint block that puts a child just past the anchor's end edge, vertically centered on the
 * anchor.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterVerticalEndConstraint(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(anchor)
        // The 2 dp gap keeps the child off the anchor's end edge.
        constrainScope.start.linkTo(anchor.end, 2.dp)
    }
}
