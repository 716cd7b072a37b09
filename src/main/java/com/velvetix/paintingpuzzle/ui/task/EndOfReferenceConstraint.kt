/*
 * Places a layout item so that its start edge follows the end of the given reference, and centres
 * it vertically on that same reference.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndOfReferenceConstraint(private val refs: ConstrainedLayoutReference?) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.constrainStartToEndOf()
    }

    fun ConstrainScope.constrainStartToEndOf() {
        // refs may be null in the constructor, but it must be non-null when the constraint runs,
        // or this line throws.
        start.linkTo(refs!!.end)
        centerVerticallyTo(refs)
    }
}
