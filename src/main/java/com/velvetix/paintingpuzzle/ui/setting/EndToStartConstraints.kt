/*
 * Constraint block that places an element on the reference's start side with a 12dp gap,
 * vertically centered on the reference.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndToStartConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerVerticallyTo(reference)
        end.linkTo(reference.start, margin = 12.dp)
    }
}
