package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Horizontal position follows one reference while vertical position follows a different one,
 * placed 3dp below second.
 */
internal class CenterJustBelowConstraints(
    private val reference: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(reference)
        top.linkTo(second.bottom, margin = 3.dp)
    }
}
