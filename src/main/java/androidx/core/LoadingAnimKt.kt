/*
 * Draws the ic_loading image spinning a full turn every 1800 ms with linear easing, restarting
 * from 0 each cycle. One composable shows it while a State<Boolean> is true and drives an
 * Animatable from a LaunchedEffect. The other shows it while a lambda returns true and uses an
 * infinite transition. Both set the width to size and apply the angle through graphicsLayer
 * rotationZ.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvetix.paintingpuzzle.R

@Composable
fun loadingAnimWithState(
    modifier: Modifier = Modifier,
    animState: State<Boolean>,
    size: Dp = 28.dp,
) {
    // When the state turns false, the remembered Animatable and its effect leave composition, so
    // turning it back on restarts from 0 degrees.
    if (animState.value) {
        val rotation = remember { Animatable(0f) }

        // Because it is keyed on Unit, the animation starts once per entry into composition and
        // not on each recomposition.
        LaunchedEffect(Unit) {
            rotation.animateTo(
                360f,
                infiniteRepeatable(
                    tween(1800, easing = LinearEasing),
                    RepeatMode.Restart,
                ),
            )
        }

        // Reading rotation.value inside the graphicsLayer block updates the angle per frame
        // without recomposing.
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = null,
            modifier =
                modifier
                    .width(size)
                    .graphicsLayer { rotationZ = rotation.value },
        )
    }
}

@Composable
fun loadingAnimWithCondition(
    modifier: Modifier = Modifier,
    visible: () -> Boolean = AlwaysTrue,
    size: Dp = 28.dp,
) {
    // State read inside visible() is tracked here, so its changes show or hide the spinner.
    if (visible()) {
        val infiniteTransition =
            rememberInfiniteTransition(
                label = "infinite",
            )
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(1800, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            label = "infinite_animateFloat",
        )
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = null,
            modifier =
                modifier
                    .width(size)
                    .graphicsLayer { rotationZ = rotation },
        )
    }
}
