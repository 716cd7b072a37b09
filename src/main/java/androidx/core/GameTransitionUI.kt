/*
 * Shows a full-screen loading overlay while a flag is set and fades it out once the game view
 * model reports it is ready. The overlay's visibility state drives a keyed effect: readiness
 * triggers the exit, and the end of the exit clears the caller's flag so the overlay leaves
 * composition. Each layer fades on its own delay, so the exit is staggered from the loading text
 * down to the background.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay

import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.ui.game.GameViewModel

//Game loading transition
@Composable
fun gameTransitionUI(gameViewModel: GameViewModel, transitionState: MutableState<Boolean>) {
    // Leaving this branch drops the remembered transition state, so a later true value starts a
    // fresh overlay.
    if (transitionState.value) {
        // Starts at false with target true; with EnterTransition.None the content appears at once
        // and the state settles as visible and idle, which the effect below waits for.
        var currentState = remember { MutableTransitionState(false).apply { targetState = true } }

        // Once everything is ready and the transition has settled, start the exit after a short pause;
        // when the exit has finished, hide the transition entirely.
        LaunchedEffect(
            key1 = currentState.currentState, key2 = currentState.isIdle,
            key3 = gameViewModel.loadingState.value.isReady
        ) {
            if (gameViewModel.loadingState.value.isReady
                && currentState.isIdle
                && currentState.currentState
            ) {
                // Counted from readiness, the whole exit takes about 3.7 s: 1200 ms here plus the
                // longest child fade, 2000 ms delay and 500 ms duration.
                delay(1200)
                currentState.targetState = false
            } else if (currentState.isIdle && !currentState.currentState) transitionState.value =
                false
        }

        // AnimatedVisibility keeps the content until every child animateEnterExit fade has
        // finished, and only then does currentState become false.
        AnimatedVisibility(
            visibleState = currentState,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            ConstraintLayout {
                val (textRef, imgRef) =
                    createRefs()
                // Fades last: it starts 2000 ms into the exit and is gone at 2500 ms.
                Image(
                    painter = painterResource(id = R.drawable.ic_main_bg), contentDescription = null,
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .animateEnterExit(
                            enter = EnterTransition.None,
                            exit = fadeOut(
                                animationSpec = tween(
                                    durationMillis = 500,
                                    delayMillis = 2000,
                                    easing = FastOutLinearInEasing
                                )
                            )
                        )
                )
                val bottomImg = painterResource(id = R.drawable.ic_game_transition_bottom)
                // Pinned to the bottom-start corner; it starts fading at 1800 ms and is gone at
                // 2300 ms.
                Image(painter = bottomImg, contentDescription = null,
                    modifier = Modifier
                        .width(323.dp)
                        .constrainAs(imgRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        .animateEnterExit(
                            enter = EnterTransition.None,
                            exit = fadeOut(
                                animationSpec = tween(
                                    durationMillis = 500,
                                    delayMillis = 1800,
                                    easing = FastOutLinearInEasing
                                )
                            )
                        ))
                val appNameImg = painterResource(id = R.drawable.ic_app_name)
                Image(painter = appNameImg, contentDescription = null,
                    modifier = Modifier
                        .width(195.dp)
                        .constrainAs(textRef) {
                            // Bias 0.55 places the app name a little below the midpoint between
                            // the screen top and the top of the bottom image.
                            linkTo(
                                top = parent.top,
                                bottom = imgRef.top,
                                bias = 0.55f
                            )
                            centerHorizontallyTo(parent)
                        }
                        .animateEnterExit(
                            enter = EnterTransition.None,
                            exit = fadeOut(
                                animationSpec = tween(
                                    durationMillis = 500,
                                    delayMillis = 1500,
                                    easing = FastOutLinearInEasing
                                )
                            )
                        ))
                val txtBallRef = createRef()
                // Sits 30 dp below the app name and fades first, 1200 to 1700 ms into the exit.
                loadingTextWithModifier(modifier = Modifier
                    .constrainAs(txtBallRef) {
                        centerHorizontallyTo(textRef)
                        top.linkTo(textRef.bottom, margin = 30.dp)
                    }
                    .animateEnterExit(
                        enter = EnterTransition.None,
                        exit = fadeOut(
                            animationSpec = tween(
                                durationMillis = 500,
                                delayMillis = 1200,
                                easing = FastOutLinearInEasing
                            )
                        )
                    ))
            }

        }
    }

}

@Composable
fun loadingText(modifier: Modifier) {
    // Int.VectorConverter animates the dot count as a whole number.
    var number = remember { Animatable(0, Int.VectorConverter) }
    LaunchedEffect(Unit) {
        // The tween runs from 0 to 5 over 6000 ms and restarts, so the dots go from none to five
        // and back to none; the tween's default easing makes the steps uneven in time.
        number.animateTo(5, animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 6000),
        )
        )
    }
    var loadingTxt = remember { mutableStateOf("") }
    // Runs again each time the integer changes and rebuilds the suffix from scratch; for example,
    // a value of 3 gives "loading...".
    LaunchedEffect(number.value) {
        loadingTxt.value = ""
        repeat(number.value) {
            loadingTxt.value += "."
        }
    }
    Text(text = "loading${loadingTxt.value}", modifier = modifier)
}

/**
 * Passes the modifier straight through to loadingText.
 */
@Composable
fun loadingTextWithModifier(modifier: Modifier) {
    loadingText(modifier = modifier)
}
