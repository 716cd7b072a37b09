package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same split as the 3dp variant, but with a 17dp gap below topAnchor's bottom.
 */
internal class CenterWellBelowConstraints(
    private val horizontalAnchor: ConstrainedLayoutReference,
    private val topAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(horizontalAnchor)
        // Only the margin differs from CenterJustBelowConstraints, so any change to the anchoring
        // has to be made in both.
        top.linkTo(topAnchor.bottom, margin = 17.dp)
    }
}
