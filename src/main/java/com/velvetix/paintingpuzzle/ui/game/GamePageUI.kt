/*
 * Builds the game screen as one Box of layers, where each later layer draws above the earlier
 * ones. The column holds the header row, the board, a fixed 130 dp gap and the banner slot. The
 * fragment tray, indicators, hint finger, top bar, reward, exception dialog and loading transition
 * are layered over it. Remembered state links the layers: transitionState goes to the board and to
 * gameTransitionUI, scrollEnable goes to the tray and the board's callback turns it back on, and
 * trayTop carries the board's bottom, in root pixels, to the tray.
 */
package com.velvetix.paintingpuzzle.ui.game

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.AppStateStore
import androidx.core.BottomBannerBar
import androidx.core.CommonTopBar
import androidx.core.bounceClick
import androidx.core.gameTransitionUI
import androidx.core.GamePage
import androidx.core.AppImage
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.launch

/**
 * The game screen: the top bar (back, assets → shop, settings, hint), the board, the fragment tray under it, the
 * banner, the hint finger, the reward and the loading transition over all of it. [onPopChange] leaves the game
 * (true: refresh home first).
 */
@Composable
fun GamePageUI(
    onPopChange: (Boolean) -> Unit,
    onShopClick: () -> Unit,
    gameViewModel: GameViewModel = hiltViewModel(),
) {
    // True while the loading transition covers the screen; the tray and the banner show once it is over.
    val transitionState = remember { mutableStateOf(true) }
    // The tray and the banner animate from this transition, which follows transitionState.
    val transition = updateTransition(transitionState.value, label = "gameTransition")
    // Starts scrollable; the tray receives this state, and a placed fragment restores it.
    val scrollEnable = remember { mutableStateOf(true) }
    // The tray hangs under the board: its top in pixels.
    val trayTop = remember { mutableStateOf(0f) }
    // derivedStateOf notifies readers only when the true/false result flips, not on every page
    // change.
    val rewardUIState = remember { derivedStateOf { gameViewModel.pageState.value == GamePage.RewardPage } }
    // The scope belongs to this composition, so an unfinished emission is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()

    Box(Modifier.fillMaxSize()) {
        Image(painterResource(R.drawable.ic_main_bg), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.fillMaxSize()) {
            // The header is 40 dp high, 60 dp down from the top, and holds its icons at the end.
            Row(
                Modifier.fillMaxWidth().padding(top = 60.dp, end = 16.dp).height(40.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppImage(
                    painterResource(R.drawable.ic_main_setting),
                    modifier = Modifier.width(28.dp).bounceClick {
                        // Navigation goes through the shared navigate event flow, and emit
                        // suspends, hence the coroutine; the route passes true to the setting
                        // screen.
                        scope.launch { GlobalState.instance.navigateEvents.emit("settingScreen/true") }
                    },
                )
                Spacer(Modifier.width(12.dp))
                Box(
                    Modifier.width(80.dp).height(30.dp).paint(painterResource(R.drawable.ic_prop_tips_bg)).bounceClick {
                        // A tap sends the hint action; the counter beside it shows the stored
                        // number of hints.
                        gameViewModel.handleAction(GameAction.UseHint.INSTANCE)
                    },
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Text("${AppStateStore.hints.value}", Modifier.padding(end = 12.dp), color = Color.White)
                }
            }
            // weight(1f) gives the board all the height left after the header, the 130 dp gap and
            // the 60 dp banner slot. Its bottom becomes trayTop, so the tray follows the board.
            PuzzleAreaBox(
                gameViewModel,
                transitionState,
                // A placed fragment leaves the tray without ending its drag: the tray scrolls again.
                targetPuzzleAnimCallback = { scrollEnable.value = true },
                Modifier.fillMaxWidth().weight(1f).onGloballyPositioned { trayTop.value = it.boundsInRoot().bottom },
            )
            // This fixed gap is the space the fragment tray is laid over.
            Spacer(Modifier.height(130.dp))
            // The banner's slot keeps its height, so the board never changes size.
            Box(Modifier.fillMaxWidth().height(60.dp)) { BottomBannerBar(Modifier.fillMaxWidth(), transition) }
        }
        // Placed outside the column, so it can sit at trayTop over the gap and draw above the
        // board.
        PuzzleFragmentBar(gameViewModel, transition, scrollEnable, trayTop)
        IndicationComponents(gameViewModel)
        // The finger shows only when all four hold: the transition is over, the page is Default,
        // the loading state is visible and the drag phase is 1.
        FingerLottie(Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp)) {
            !transitionState.value && gameViewModel.pageState.value == GamePage.Default &&
                gameViewModel.loadingState.value.isVisible() && gameViewModel.dragState.value.phase == 1
        }
        // Drawn after the board, so it lies on top; back leaves without refreshing home, and the
        // assets tap opens the shop.
        CommonTopBar(onDismiss = { onPopChange(false) }, content = onShopClick, showTopAssets = true)
        // Finishing the reward, like the exception dialog below, leaves with true, so home
        // refreshes first.
        GameRewardUI(Modifier.align(Alignment.Center), gameViewModel, rewardUIState) { onPopChange(true) }
        GameException(Modifier.align(Alignment.Center), { gameViewModel.dialogState.value.noReward }) { onPopChange(true) }
        // Drawn last, so the loading transition covers every layer; it receives transitionState,
        // which gates the finger, the tray and the banner.
        gameTransitionUI(gameViewModel, transitionState)
    }
}
