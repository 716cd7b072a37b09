/*
 * Makes any element shrink while pressed and spring back on release. One remembered interaction
 * source is shared: the clickable feeds it, a coroutine collects it to animate a scale value, and
 * the graphics layer reads that value.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import com.velvetix.paintingpuzzle.utils.SoundPoolUtils

/**
 * bounceClick：按压反馈
 * - 按下缩放到 pressScale（默认 0.9），松手或取消时回到 1.0
 * - 点击时播放音效并执行 onClick
 */
fun Modifier.bounceClick(
    pressScale: Float = 0.9f,
    onClick: () -> Unit
): Modifier = composed {

    val interactionSource = remember { MutableInteractionSource() }
    val scale = remember { Animatable(1f) }

    // Keyed on the remembered source, so the collector starts once. animateTo suspends the
    // collector, so a release is handled only after the press animation ends.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> scale.animateTo(pressScale)

                is PressInteraction.Release,
                is PressInteraction.Cancel -> scale.animateTo(1f)
            }
        }
    }

    // Reading scale.value inside the graphicsLayer block updates the layer on each animation frame
    // without recomposing.
    Modifier.graphicsLayer {
        val s = scale.value
        scaleX = s
        scaleY = s
    }.clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        // The sound plays before the caller's action on every click.
        SoundPoolUtils.instance.play("click")
        onClick()
    }
}
