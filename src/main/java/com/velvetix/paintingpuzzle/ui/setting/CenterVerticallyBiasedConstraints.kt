/*
 * Stateless constraint block that centers an element vertically in the parent, nudged slightly
 * above the midpoint by the 0.45 bias.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterVerticallyBiasedConstraints : Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerVerticallyTo(parent, 0.45f)
    }
}
