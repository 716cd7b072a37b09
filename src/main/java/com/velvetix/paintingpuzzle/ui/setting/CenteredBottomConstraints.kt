/*
 * Stateless constraint block that centers an element horizontally and, with a 0.98 vertical bias,
 * holds it near the parent's bottom.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.constraintlayout.compose.ConstrainScope

internal object CenteredBottomConstraints : Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(parent)
        centerVerticallyTo(parent, 0.98f)
    }
}
