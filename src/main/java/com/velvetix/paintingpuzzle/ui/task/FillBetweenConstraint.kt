/*
 * Stretches a layout item vertically so that it runs from the top of the given reference down to
 * the bottom of the parent.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillBetweenConstraint(private val refs: ConstrainedLayoutReference?) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.constrainFillHeightBetween()
    }

    fun ConstrainScope.constrainFillHeightBetween() {
        bottom.linkTo(parent.bottom)
        top.linkTo(refs!!.top)
        // Without fillToConstraints the height would wrap its content instead of spanning the two
        // linked edges.
        height = Dimension.fillToConstraints
    }
}
