/*
 * A single shared instance that links a layout item's top edge to the parent's top, leaving its
 * horizontal placement unset.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.constrainToParentTop()
    }

    fun ConstrainScope.constrainToParentTop() {
        top.linkTo(parent.top)
    }

}
