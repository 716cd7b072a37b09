/*
 * Semantics block that registers the given Measurer as the design-info provider, so an instance
 * can be passed wherever a SemanticsPropertyReceiver.() -> Unit block is expected.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class DesignInfoSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.setDesignInfoProvider(measurer)
    }
}
