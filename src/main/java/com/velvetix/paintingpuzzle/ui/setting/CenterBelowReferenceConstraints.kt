/*
 * Constraint block, usable as a ConstrainScope receiver lambda, that centers an element across the
 * parent and puts its top 6dp below the reference's bottom.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenterBelowReferenceConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(parent)
        top.linkTo(reference.bottom, margin = 6.dp)
    }
}
