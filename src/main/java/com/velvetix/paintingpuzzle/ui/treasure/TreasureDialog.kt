/*
 * Shows the treasure dialog by wiring a TreasureViewModel to the stateless TreasureScreen, which
 * lays out a title, a treasure image and a pulsing open button that enter with staggered
 * animations. The dialog sends Load once, then reads the view model's uiState for canOpen, loading
 * and fail. A click goes through RewardedAdFlow.show, and each of its three callbacks sends an
 * action back to the view model. While fail is non-null, a RetryRequestDialog is drawn over the
 * screen, and its buttons send Claim or DismissFailure.
 */
package com.velvetix.paintingpuzzle.ui.treasure

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.BaseAnimatedVisibilityScope
import androidx.core.ActionButton
import androidx.core.TreasureUiState
import androidx.core.RewardedAdFlow
import androidx.core.RetryRequestDialog
import androidx.core.loadingAnimWithCondition
import androidx.core.CommonTopBar
import com.velvetix.paintingpuzzle.R
import kotlinx.coroutines.delay

@Composable
fun TreasureDialog(
    treasureViewModel: TreasureViewModel,
    context: Context = LocalContext.current,
    onDismiss: () -> Unit
) {
    // Keyed on Unit, so Load is sent once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        treasureViewModel.onAction(TreasureAction.Load)
    }

    // State is handed over as lambdas and a State object rather than plain values, so each read
    // happens where TreasureScreen actually uses it.
    TreasureScreen(
        downCountTime = treasureViewModel.countdownState,
        isCanOpen = { treasureViewModel.uiState.value.canOpen },
        loading = { treasureViewModel.uiState.value.loading },
        onDismiss = onDismiss,
        onClick = {
            val value: TreasureUiState = treasureViewModel.uiState.value
            if (value.canOpen) {
                // A click does nothing unless canOpen is true and loading is false, so taps while
                // loading, or before the treasure can be opened, are ignored even though the
                // button stays clickable.
                if (value.loading) return@TreasureScreen
                // Opens the treasure; each outcome is forwarded to the view model
                RewardedAdFlow.show(
                    context,
                    { treasureViewModel.onAction(TreasureAction.OpenResult(it)) },
                    { treasureViewModel.onAction(TreasureAction.Claim) },
                    { treasureViewModel.onAction(TreasureAction.OpenResult(true)) }
                )
            }
        }
    )

    // This is read on each composition of the dialog, so the retry dialog appears and disappears
    // as fail turns non-null and back to null.
    val dialogInfo = treasureViewModel.uiState.value.fail
    if (dialogInfo != null) {
        // Retry repeats Claim directly, without going through RewardedAdFlow again.
        RetryRequestDialog(code = dialogInfo.code,
            onRetry = {
                treasureViewModel.onAction(TreasureAction.Claim)
            },
            onCancel = {
                treasureViewModel.onAction(TreasureAction.DismissFailure)
            })
    }
}

/**
 * The caller owns all the state here, and downCountTime is shown only when the treasure can't be
 * opened and nothing is loading.
 */
@Composable
fun TreasureScreen(
    downCountTime: State<String>,
    isCanOpen: () -> Boolean,
    loading: () -> Boolean,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    BaseAnimatedVisibilityScope {
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (topContent, painterContent) = createRefs()

            // Both enter specs use tween(500, 350), which runs 500 ms after a 350 ms delay, so the
            // title starts when the image's 400 ms fade and scale is nearly done.
            Column(
                modifier = Modifier
                    .constrainAs(topContent) {
                        centerHorizontallyTo(parent)
                        // A bias of 0.9 places the column 90% of the way down the gap between the
                        // parent's top and the image's top, so it sits just above the image.
                        linkTo(parent.top, painterContent.top, bias = 0.9f)
                    }
                    .animateEnterExit(
                        enter = slideInVertically(animationSpec = tween(500, 350)) + fadeIn(
                            animationSpec = tween(500, 350)
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.main_menu_treasure),
                    fontSize = 33.sp,
                    color = Color(0xFFCF6640)
                )

                Image(
                    painter = painterResource(R.drawable.ic_shop_dividing_line),
                    contentDescription = null,
                    modifier = Modifier.width(235.dp)
                )
            }

            // The image is centered in the parent, and the title and button are positioned against
            // its top and bottom edges.
            Image(
                modifier = Modifier
                    .width(321.dp)
                    .constrainAs(painterContent) {
                        centerHorizontallyTo(parent)
                        centerVerticallyTo(parent)
                    }
                    .animateEnterExit(
                        enter = fadeIn(animationSpec = tween(400)) + scaleIn(
                            animationSpec = tween(400)
                        )
                    ),
                painter = painterResource(R.drawable.ic_treasure_painter),
                contentDescription = null
            )

            // The scale is remembered so the pulse keeps its value across recompositions, and it
            // starts at 1, which is full size.
            val animatable = remember { Animatable(initialValue = 1f) }

            LaunchedEffect(Unit) {
                // The 950 ms wait is longer than the 850 ms (350 ms delay plus 500 ms) that the
                // button's enter animation takes, so the pulse begins only after the button has
                // arrived.
                delay(900L + 50L)
                // With infiniteRepeatable, animateTo never returns, so the scale swings between 1
                // and 0.85 every 500 ms until the effect is cancelled when the screen leaves
                // composition.
                animatable.animateTo(
                    0.85f, infiniteRepeatable(
                        animation = tween(500, easing = FastOutLinearInEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            }

            val openTextButton = createRef()
            // The box is dimmed to half opacity while the treasure can't be opened or is loading,
            // and initialOffsetY of it slides it up from one full height below its place.
            Box(modifier = Modifier
                .constrainAs(openTextButton) {
                    centerHorizontallyTo(parent)
                    top.linkTo(painterContent.bottom)
                }
                .alpha(if (!isCanOpen() || loading()) 0.5f else 1f)
                .graphicsLayer {
                    // Reading animatable.value inside graphicsLayer applies the pulse in the layer
                    // phase, so each frame changes the scale without recomposing the button.
                    scaleX = animatable.value
                    scaleY = animatable.value
                }
                .animateEnterExit(
                    enter = slideInVertically(
                        animationSpec = tween(500, 350),
                        initialOffsetY = { it }) + fadeIn(animationSpec = tween(500, 350))
                ),
                contentAlignment = Alignment.TopStart
            ) {
                ActionButton(onClick = onClick) {
                    // Loading takes priority over canOpen, and the countdown text appears only
                    // when neither is true.
                    if (loading()) {
                        // loading indicator
                        loadingAnimWithCondition()
                    } else if (isCanOpen()) {
                        Image(
                            painter = painterResource(R.drawable.ic_ads_task),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .width(29.dp)
                        )
                        Text(
                            text = stringResource(R.string.open),
                            color = Color(0xFFA83B12),
                            fontSize = 20.sp
                        )
                    } else {
                        Text(
                            text = downCountTime.value,
                            color = Color(0xFF747474),
                            fontSize = 20.sp
                        )
                    }
                }
            }

            // The top bar is pinned to the top-start corner with a ref created inline, since
            // nothing else is constrained to it, and its dismiss goes straight to the caller's
            // onDismiss.
            CommonTopBar(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }, onDismiss = onDismiss
            )

        }
    }
}
