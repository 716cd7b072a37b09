/*
 * Shows a reward panel and a plain continue prompt for the game screen, both in Compose.
 * GameException shows a tappable continue text only while its isShow lambda returns true.
 * GameRewardUI expands a panel whenever rewardUIState is true: it reads gold and diamond amounts
 * from the view model's dialogState, can offer a rewarded-ad button for a doubled reward, and ends
 * with a continue text that calls onDismiss. User choices go back to the view model as GameAction
 * values through handleAction, and interstitial requests go out by emitting on GlobalState's
 * interstitialFlow. A retry dialog is driven separately by dialogState.retry.
 */
package com.velvetix.paintingpuzzle.ui.game

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.bounceClick
import androidx.core.RewardedAdFlow
import androidx.core.RetryRequestDialog
import androidx.core.loadingAnimWithCondition
import androidx.core.AppImage
import androidx.core.ActionButton
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GameException(
    modifier: Modifier,
    isShow: () -> Boolean,
    onDismiss: () -> Unit
) {
    // isShow is called during composition, so the text appears or vanishes on the recomposition
    // after the state it reads changes.
    if (isShow()) {
        Text(
            stringResource(R.string.text_continue),
            modifier = modifier
                .padding(top = 12.dp)
                .bounceClick { onDismiss() }
        )
    }
}

@Composable
fun GameRewardUI(
    modifier: Modifier,
    gameViewModel: GameViewModel,
    rewardUIState: State<Boolean>,
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit
) {
    // With ExitTransition.None the content is removed at once when rewardUIState turns false; only
    // the entry is animated, expanding downward from the top.
    AnimatedVisibility(
        visible = rewardUIState.value,
        modifier = modifier,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = ExitTransition.None
    ) {
        // The content leaves composition when hidden, so this effect runs again each time the
        // panel becomes visible, not once per screen.
        LaunchedEffect(Unit) {
            // For levels above 10 the interstitial is requested as soon as the panel appears. For
            // example, level 12 emits here, while level 4 can only emit through the continue tap
            // below.
            if (gameViewModel.puzzleInfoState.value.levelId > 10) {
                GlobalState.instance.interstitialFlow.emit(Unit)
            }
        }

        // reward is nullable, so the gold amount is read through a safe call.
        val reward = gameViewModel.dialogState.value.reward

        Box {

            // The outer 64dp bottom padding lies outside the painted background and gives the Box
            // extra height, where the bottom-aligned Column is placed. The inner 30dp padding
            // lifts the amounts above the background's lower edge.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 64.dp)
                    .align(Alignment.TopCenter)
                    .width(266.dp)
                    .paint(
                        painterResource(R.drawable.ic_game_reward_bg),
                        contentScale = ContentScale.FillWidth,
                    )
                    .padding(bottom = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each child's enter fade is staggered by its delay: gold at 300 ms, diamonds at
                // 600 ms, the double button at 900 ms, continue at 2500 ms, each lasting 500 ms.
                Row(
                    modifier = Modifier.animateEnterExit(
                        enter = fadeIn(
                            animationSpec = tween(500, 300)
                        )
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppImage(
                        painterResource(R.drawable.ic_gold),
                        modifier = Modifier.width(25.dp),
                    )

                    Text(
                        "+${reward?.goldNum}",
                        modifier = Modifier.padding(start = 5.dp)
                    )
                }

                Spacer(modifier = Modifier.width(30.dp))

                Row(
                    modifier = Modifier.animateEnterExit(
                        enter = fadeIn(
                            animationSpec = tween(500, 600)
                        )
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppImage(
                        painterResource(R.drawable.ic_diamond),
                        modifier = Modifier.width(24.dp),
                    )
                    // This reads dialogState afresh rather than using the reward value read above;
                    // both are read in the same composition.
                    Text(
                        "+${gameViewModel.dialogState.value.reward?.diamondNum}",
                        modifier = Modifier.padding(start = 5.dp)
                    )
                }
            }

            // It is declared after the Row, so it is drawn on top of it. The Row's 16dp top
            // padding lets this title overlap the top of the background.
            AppImage(
                painterResource(R.drawable.ic_game_reward_title),
                modifier = Modifier
                    .width(280.dp)
                    .align(Alignment.TopCenter)
            )

            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The double button exists only while showDouble is set. The same flag also gates
                // the interstitial on continue for low levels.
                if (gameViewModel.dialogState.value.showDouble) {
                    // Because this remember sits inside the if, clearing showDouble discards the
                    // Animatable, and a later reappearance starts again at scale 1.
                    val anim = remember { Animatable(1f) }
                    LaunchedEffect(Unit) {
                        // The pulse starts 1.5 s after the button enters: the scale goes from 1 to
                        // 0.85 in 500 ms and back, and repeats forever until the effect leaves
                        // composition.
                        delay(1500)
                        anim.animateTo(
                            0.85f,
                            infiniteRepeatable(
                                tween(durationMillis = 500, easing = FastOutLinearInEasing),
                                repeatMode = RepeatMode.Reverse
                            )
                        )
                    }
                    ActionButton(
                        modifier = Modifier
                            .animateEnterExit(
                                enter = fadeIn(animationSpec = tween(500, 900))
                            )
                            .graphicsLayer {
                                // The scale is read inside the graphicsLayer block, so each
                                // animation frame updates only the layer and does not recompose
                                // the button.
                                scaleX = anim.value
                                scaleY = anim.value
                            },
                        imageRes = R.drawable.ic_btn_reward,
                        onClick = {
                            if (!gameViewModel.dialogState.value.doubleLoading) {
                                // The doubleLoading check above makes taps ignored while an ad is
                                // already in progress, so only one show call runs at a time.
                                RewardedAdFlow.show(
                                    context,
                                    {
                                        // Whatever Boolean the ad flow passes here becomes the
                                        // doubleLoading flag, which switches the button content
                                        // below.
                                        gameViewModel.handleAction(
                                            GameAction.SetDoubleLoadingState(it)
                                        )
                                    },
                                    {
                                        // The second callback asks for the double reward.
                                        gameViewModel.handleAction(GameAction.RequestDoubleReward.INSTANCE)
                                    },
                                    {
                                        // The third callback always clears the loading flag, so
                                        // the button returns to its tappable hint state.
                                        gameViewModel.handleAction(
                                            GameAction.SetDoubleLoadingState(false)
                                        )
                                    }
                                )
                            }
                        }
                    ) {
                        // Loading indicator while the ad is loading, otherwise the double-reward hint
                        if (gameViewModel.dialogState.value.doubleLoading) {
                            loadingAnimWithCondition()
                        } else {
                            AppImage(
                                painterResource(R.drawable.ic_ads_game_reward),
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .width(29.dp),
                            )
                            AppImage(
                                painterResource(R.drawable.ic_gold),
                                modifier = Modifier.width(20.dp),
                            )
                            // The hint reads as the ad icon, a gold icon and "X2", telling the
                            // player that gold is doubled.
                            Text(
                                "X2",
                                color = Color(0xFF6F1923),
                                fontSize = 20.sp
                            )
                        }
                    }
                }

                Text(
                    stringResource(R.string.text_continue),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .animateEnterExit(
                            enter = fadeIn(
                                animationSpec = tween(500, 2500)
                            )
                        )
                        .bounceClick {
                            // Together with the appearance check above, levels 1 to 10 emit only
                            // from here, and levels above 10 emit only on appearance.
                            val level = gameViewModel.puzzleInfoState.value.levelId
                            // Only even levels below 11 qualify: levels 2, 4, 6, 8 and 10 emit on
                            // dismiss, while 3 or 12 do not. The emit also requires the showDouble flag
                            // to be set.
                            val couldClaim = level < 11 && level % 2 == 0
                            if (gameViewModel.dialogState.value.showDouble && couldClaim) {
                                // emit is a suspend call and the click handler is not a coroutine,
                                // so it is launched in the remembered scope. onDismiss then runs
                                // at once without waiting for the emit to finish.
                                coroutineScope.launch {
                                    GlobalState.instance.interstitialFlow.emit(Unit)
                                }
                            }

                            // onDismiss runs on every tap, whether or not an interstitial was
                            // requested.
                            onDismiss()
                        }
                )
            }
        }
    }

    // This sits outside AnimatedVisibility, so the dialog shows whenever retry is non-null, even
    // while the reward UI is hidden.
    gameViewModel.dialogState.value.retry?.let { data ->
        RetryRequestDialog(
            data.code,
            onRetry = { gameViewModel.handleAction(GameAction.RequestReward.INSTANCE) },
            onCancel = {
                gameViewModel.handleAction(GameAction.HideDialog.INSTANCE)
                if (!data.isDouble) {
                    // onDismiss is called only when isDouble is false. When it is true, retry leaves
                    // the reward state for the caller to handle.
                    onDismiss()
                }
            }
        )
    }
}
