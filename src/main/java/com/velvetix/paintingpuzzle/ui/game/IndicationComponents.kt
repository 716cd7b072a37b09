/*
 * Shows a finger hint in two ways: a looping Lottie animation faded in and out by a boolean
 * lambda, and a finger bitmap that slides across a canvas while the view model's drag state is in
 * phase 3. In the second, a launched effect drives an offset animatable three times and then sends
 * ResetDrag back to the view model. The canvas reads the same animatable each frame, so drawing
 * follows the animation.
 */
package com.velvetix.paintingpuzzle.ui.game

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.velvetix.paintingpuzzle.R

@Composable
fun FingerLottie(
    modifier: Modifier,
    state: () -> Boolean
    ) {

    // The lambda is called during composition, so visibility follows its state each time this
    // composable recomposes.
    val visible =  state()

    AnimatedVisibility(
        visible = visible,
        modifier = modifier.size(167.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("finger/data.json"),
                imageAssetsFolder = "finger/images"
            )
            // The caller's modifier is applied again here, on top of the 167.dp wrapper.
            LottieAnimation(
                composition = composition,
                modifier = modifier
                    .fillMaxSize(),
                iterations = LottieConstants.IterateForever
            )
        }
    }


@Composable
fun IndicationComponents(
    gameViewModel: GameViewModel,
    context: Context = LocalContext.current
) {
    // Keyless remember keeps the first dragState object; later reads of its value still see
    // updates.
    val draggingState = remember { gameViewModel.dragState }
    val fingerBitmap = remember {
        // Decoded once and kept for as long as this composable stays in composition.
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger)
    }

    // Holds only the displacement from baseOffset, starting at zero.
    val offsetAnimatable = remember { Animatable(Offset.Zero, Offset.Companion.VectorConverter) }
    val dragPhase = draggingState.value.phase
    // Keyed on phase, so any phase change cancels a running animation and restarts the effect.
    LaunchedEffect(dragPhase) {
        if (draggingState.value.phase == 3) {
            // Move the finger from its base position to the target three times
            offsetAnimatable.snapTo(Offset.Zero)
            // With the default restart mode, each 2000 ms pass jumps back to zero, for 6000 ms in
            // total.
            offsetAnimatable.animateTo(
                targetValue = draggingState.value.targetOffset,
                animationSpec = repeatable(
                    iterations = 3,
                    animation = tween(durationMillis = 2000)
                )
            )

            // Runs only after all three passes finish. If phase leaves 3 first, the effect is
            // cancelled inside animateTo and ResetDrag is never sent.
            gameViewModel.handleAction(GameAction.ResetDrag.INSTANCE)
        }
    }

    AnimatedVisibility(
        visible = dragPhase == 3,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Canvas(modifier = Modifier.Companion.fillMaxSize()) {
            drawImage(
                image = fingerBitmap.asImageBitmap(),
                topLeft = draggingState.value.baseOffset + offsetAnimatable.value
            )
        }
    }
}
