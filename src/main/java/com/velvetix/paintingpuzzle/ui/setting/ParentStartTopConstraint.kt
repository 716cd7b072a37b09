/*
 * Stateless singleton constraint block pinning a child to the parent's top-start corner with zero
 * margins.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTopConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
