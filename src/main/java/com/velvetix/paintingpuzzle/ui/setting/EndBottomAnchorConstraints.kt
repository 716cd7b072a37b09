/*
 * Constraint block that sets an element's end 4dp inside the reference's end and its bottom flush
 * with the reference's bottom.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndBottomAnchorConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(reference.end, margin = 4.dp)
        bottom.linkTo(reference.bottom)
    }
}
