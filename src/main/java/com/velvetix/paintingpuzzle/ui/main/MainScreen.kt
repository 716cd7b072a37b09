/*
 * Builds the game's home screen. MainPage keeps one remembered flag for a pending web-gift request
 * and passes it to MainScreen. MainScreen places the artwork, buttons and tabs in a
 * ConstraintLayout and reads mainViewModel.uiState and AppStateStore to choose what is shown. Taps
 * leave the screen as route strings through onClick, or as a PuzzleInfo through onPlayClick. A
 * web-gift tap either calls onActivated, or sets the flag and posts an OpenWebView event on
 * EventBus; WebGiftImage shows a loading animation while the flag is true, and either callback
 * clears it.
 */
package com.velvetix.paintingpuzzle.ui.main

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.AppStateStore
import androidx.core.BackgroundImage
import androidx.core.EventBus
import androidx.core.AppImage
import androidx.core.PlayButton
import androidx.core.ProgressStore
import androidx.core.ShopButton
import androidx.core.TipsDialog
import androidx.core.TopAssets
import androidx.core.bounceClick
import androidx.core.MainBottomSub
import androidx.core.loadingAnimWithCondition
import androidx.core.loadingAnimWithState
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.global.UiEvent

@Composable
fun MainPage(
    mainViewModel: MainViewModel,
    onClick: (String) -> Unit,
    onActivated: () -> Unit,
    onOpenWeb: (String) -> Unit,
    onPlayClick: (PuzzleInfo) -> Unit
) {
    // The flag survives recomposition. Only this function writes it, while WebGiftImage reads it
    // as a State to show its loading overlay.
    val showDialog = remember { mutableStateOf(false) }

    MainScreen(
        state = showDialog,
        mainViewModel = mainViewModel,
        onPlayClickEvent = onPlayClick,
        onClickEvent = onClick,
        onWebGiftClick = {
            if (AppStateStore.webGiftActivated.value) {
                // The flag is set before the event is posted, so the loading animation is already
                // showing while the request runs.
                showDialog.value = true

                // Both callbacks clear the flag, so the overlay goes away on success and on
                // failure. On success, the returned string is first passed to onOpenWeb.
                EventBus.post(
                    UiEvent.OpenWebView(
                        { // successCallback
                            // 处理返回的URL
                            onOpenWeb(it)
                            showDialog.value = false // 调用 openWeb 后重置状态
                        },
                        { // failedCallback
                            showDialog.value = false
                        }
                    )
                )
            } else {
                // When the gift is not activated, nothing is posted and the flag stays false, so
                // no loading animation appears.
                onActivated()
            }
        })
}

@Composable
private fun WebGiftImage(
    modifier: Modifier,
    showDialog: State<Boolean>,
    onWebGiftClick: () -> Unit
) {

    // While webGiftOpen is false, neither the icon nor its click target is composed.
    if (AppStateStore.webGiftOpen.value) {
        Box(
            modifier = modifier
                .width(56.dp)
                .bounceClick { onWebGiftClick() },
            contentAlignment = Alignment.TopStart
        ) {
            // The icon's image comes from backgroundUrl. Its loader adds a GIF-capable decoder
            // chosen by API level: ImageDecoderDecoder on API 28 (P) and above, GifDecoder below
            // that.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(AppStateStore.backgroundUrl.value)
                    .crossfade(true)
                    .build(),
                ImageLoader.Builder(LocalContext.current)
                    .components {
                        // 支持 GIF：API 28 及以上使用 ImageDecoder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
            )
            AppImage(
                painter = painter,
                modifier = Modifier.fillMaxWidth()
            )
            // This is drawn after the image, so it sits over the image's centre and shows or hides
            // with showDialog.
            loadingAnimWithState(
                Modifier.align(Alignment.Center),
                showDialog
            )
        }
    }
}

@Composable
private fun MainScreen(
    state: State<Boolean>,
    mainViewModel: MainViewModel,
    onPlayClickEvent: (PuzzleInfo) -> Unit,
    onClickEvent: (String) -> Unit,
    onWebGiftClick: () -> Unit
) {
    ConstraintLayout {
        // Only items that other items anchor to get named refs. Items that nothing references use
        // an inline createRef().
        val (mainBottom, nameplate, settingImg, gameImg, topAssets, playBtn) = createRefs()
        BackgroundImage(
            painter = painterResource(R.drawable.ic_main_bg),
            modifier = Modifier.fillMaxSize()
        )

        AppImage(
            painter = painterResource(R.drawable.ic_grass_bottom),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(createRef()) {
                    bottom.linkTo(parent.bottom)
                }
        )

        AppImage(
            painter = painterResource(R.drawable.ic_main_nameplate),
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.displayCutout)
                .width(93.dp)
                .constrainAs(nameplate) {
                    start.linkTo(parent.start)
                    // The nameplate sits 33 dp below the top. The display-cutout padding keeps it
                    // clear of any notch.
                    top.linkTo(parent.top, 33.dp)
                }
        )

        TopAssets(
            Modifier
                .windowInsetsPadding(WindowInsets.displayCutout)
                .constrainAs(topAssets) {
                    // The negative margin pulls TopAssets 7 dp back over the nameplate's end, so
                    // the two overlap. The 3 dp top offset lines the tops up.
                    start.linkTo(nameplate.end, (-7).dp)
                    top.linkTo(nameplate.top, 3.dp)
                }
        ) { onClickEvent("shopScreen") }

        // The tip under the assets shows while stamina is coming back.
        AnimatedVisibility(
            visible = EventBus.viewModel().observePhysicalState().value.counting,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.constrainAs(createRef()) {
                // Linking both top and bottom to topAssets.bottom centres the tip vertically on
                // that edge, so it straddles it. Its right edge lines up with the assets.
                top.linkTo(topAssets.bottom)
                bottom.linkTo(topAssets.bottom)
                end.linkTo(topAssets.end)
            }
        ) {
        }

        WebGiftImage(
            Modifier.constrainAs(createRef()) {
                end.linkTo(parent.end)
                // The web-gift icon hangs on the right edge, 24 dp below the top assets.
                top.linkTo(topAssets.bottom, 24.dp)
            },
            state,
            onWebGiftClick
        )

        AppImage(
            painter = painterResource(R.drawable.ic_main_setting),
            modifier = Modifier
                .width(28.dp)
                .constrainAs(settingImg) {
                    start.linkTo(parent.start, 18.dp)
                    // The settings icon sits 12 dp under the nameplate and 18 dp from the start
                    // edge. Its click sends the route "settingScreen/false" unchanged.
                    top.linkTo(nameplate.bottom, 12.dp)
                }
                .bounceClick { onClickEvent("settingScreen/false") }
        )

        //游戏主画面信息
        AppImage(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(mainViewModel.uiState.value.puzzleInfo?.mainPic)
                    .placeholder(R.drawable.ic_main_game_pre)
                    .error(R.drawable.ic_main_game_pre)
                    .crossfade(true)
                    .build()
            ),
            modifier = Modifier
                .width(332.dp)
                .constrainAs(gameImg) {
                    centerHorizontallyTo(parent)
                    // Bias 0.1 places the image 10% of the way down the free space between the
                    // settings icon and the bottom tabs. For example, 200 dp of free space leaves
                    // 20 dp above the image and 180 dp below. While puzzleInfo is null, the
                    // placeholder drawable is shown.
                    linkTo(top = settingImg.bottom, bottom = mainBottom.top, bias = 0.1f)
                }
        )

        ShopButton(
            Modifier
                .constrainAs(createRef()) {
                    end.linkTo(parent.end)
                    // The same top-and-bottom link makes the shop button straddle the puzzle
                    // image's bottom edge, pinned to the right.
                    linkTo(top = gameImg.bottom, bottom = gameImg.bottom)
                }
                .bounceClick { onClickEvent("shopScreen") }
        )

        PlayButton(
            Modifier.constrainAs(playBtn) {
                centerHorizontallyTo(parent)
                // The play button sits 20 dp below the puzzle image and receives the view model
                // and the play callback.
                top.linkTo(gameImg.bottom, 20.dp)
            },
            mainViewModel,
            onPlayClickEvent
        )

        // 主页底部Tab
        MainBottomSub(Modifier.constrainAs(mainBottom) {
            bottom.linkTo(parent.bottom)
        }) { onClickEvent(it) }

        // The dialog shows while uiState.showDialog is true. Dismissing it sends
        // MaxLevelDialog(false) through onEvent.
        if (mainViewModel.uiState.value.showDialog) {
            TipsDialog {
                mainViewModel.onEvent(MainAction.MaxLevelDialog(false))
            }
        }
        loadingAnimWithCondition(Modifier.constrainAs(createRef()) {
            // This anchor is 85 dp right of and 25 dp below the play button's top-left corner. The
            // animation shows only on level 1 while showTutorial is set. A null puzzleInfo makes
            // the condition false.
            start.linkTo(playBtn.start, 85.dp)
            top.linkTo(playBtn.top, 25.dp)
        }, visible = {
            mainViewModel.uiState.value.puzzleInfo?.levelId == 1 && ProgressStore.INSTANCE.showTutorial
        })
    }
}
