/*
 * Anchors a layout item to the parent's top-start corner by linking both its top and start edges;
 * one shared instance serves every caller.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.constrainToParentTopStart()
    }

    fun ConstrainScope.constrainToParentTopStart() {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

}
