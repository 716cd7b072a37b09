package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same split as the 3dp variant, but with a 17dp gap below second's bottom.
 */
internal class CenterWellBelowConstraints(
    private val reference: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(reference)
        top.linkTo(second.bottom, margin = 17.dp)
    }
}
