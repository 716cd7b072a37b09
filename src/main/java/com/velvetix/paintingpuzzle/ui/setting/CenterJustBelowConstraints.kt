package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Horizontal position follows one anchor while vertical position follows a different one,
 * placed 3dp below topAnchor.
 */
internal class CenterJustBelowConstraints(
    private val horizontalAnchor: ConstrainedLayoutReference,
    private val topAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(horizontalAnchor)
        // The margin runs from topAnchor's bottom to this item's top. Horizontal centring ignores
        // topAnchor entirely.
        top.linkTo(topAnchor.bottom, margin = 3.dp)
    }
}
