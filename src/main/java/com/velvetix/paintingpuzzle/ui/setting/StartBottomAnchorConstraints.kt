/*
 * Constraint block that sets an element's start 13dp inside the reference's start and its bottom
 * 24dp above the reference's bottom.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartBottomAnchorConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(reference.start, margin = 13.dp)
        bottom.linkTo(reference.bottom, margin = 24.dp)
    }
}
