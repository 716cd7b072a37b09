/*
 * Graphics layer block that sets Z rotation, in degrees, from a state's current value.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationGraphicsBlock(private val rotation: State<Number>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // toFloat accepts any Number, so Int or Double degrees both work.
        graphicsLayer.rotationZ = rotation.value.toFloat()
    }
}
