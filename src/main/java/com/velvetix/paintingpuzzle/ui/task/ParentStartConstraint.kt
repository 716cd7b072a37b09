/*
 * A single shared instance that links a layout item's start edge to the parent's start edge,
 * leaving its vertical position to other constraints.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.constrainToParentStart()
    }

    fun ConstrainScope.constrainToParentStart() {
        start.linkTo(parent.start)
    }

}
