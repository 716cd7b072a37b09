/*
 * Constraint block that centers a child horizontally on one reference while stacking it below a
 * second, possibly different, reference.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterHorizontalBelowConstraint(private val horizontalAnchor: ConstrainedLayoutReference, private val topAnchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(horizontalAnchor)
        // An 18 dp gap separates the child's top from topAnchor's bottom.
        constrainScope.top.linkTo(topAnchor.bottom, 18.dp)
    }
}
