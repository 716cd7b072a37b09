/*
 * Links a layout item's start edge to the parent's start edge, which is the same effect as
 * ParentStartConstraint, and sets no vertical link.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartLinkConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.linkToParentStart()
    }

    fun ConstrainScope.linkToParentStart() {
        start.linkTo(parent.start)
    }

}
