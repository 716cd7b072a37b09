/*
 * Constraint block that centers an element horizontally on the reference and offsets its top from
 * the reference's top.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenterBelowTopConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(reference)
        // This links to the reference's top rather than its bottom, with a 23dp margin.
        top.linkTo(reference.top, margin = 23.dp)
    }
}
