/*
 * Renders the home screen's level label and play button, and routes a tap to a max-level dialog, a
 * refresh, a resource download, a lack-of-life dialog or the start of the puzzle. Whether the
 * button is enabled combines the view model's two loading flags with a local isDataReady flag. A
 * download-progress collector flips isDataReady for the current level only, and also fills
 * downloadProgress. That progress is shown as a percentage and a bar while isDataReady is false
 * and nothing is loading.
 */
package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.main.MainAction
import com.velvetix.paintingpuzzle.ui.main.MainViewModel

@Composable
fun PlayButton(
    modifier: Modifier,
    mainViewModel: MainViewModel,
    onPlayClick: (PuzzleInfo) -> Unit
) {
    // Starts true, so the button stays usable until a Downloading event for the current level
    // arrives; being remembered state, it resets if the button leaves and re-enters composition.
    var isDataReady by remember { mutableStateOf(true) }
    // Used as a 0 to 1 fraction: the label multiplies it by 100 and the progress bar takes it
    // directly.
    var downloadProgress by remember { mutableStateOf(0f) }

    // The remember keys are the loading flags read during this composition, so the derived value
    // is rebuilt whenever either flag or isDataReady changes; a tap gets past the first branch
    // only when both flags are false and isDataReady is true.
    val buttonEnabled by remember(isDataReady, mainViewModel.uiState.value.playLoading, mainViewModel.uiState.value.initLoading) {
        derivedStateOf {
            val currentState = mainViewModel.uiState.value
            !currentState.playLoading && !currentState.initLoading && isDataReady
        }
    }

    // Lắng nghe tiến độ download cho level hiện tại
    LaunchedEffect(DownloadManager.progressFlow) {
        // Collects for as long as the button is composed; events for any level other than the
        // current puzzleInfo's are dropped, and with no puzzleInfo every event is dropped.
        DownloadManager.progressFlow.collect { task ->
            val currentLevelId = mainViewModel.uiState.value.puzzleInfo?.levelId
            // The task's level id goes through toInt before it is compared with the puzzle's
            // levelId.
            if (currentLevelId != null && currentLevelId == task.progress.levelId.toInt()) {
                // Progress is stored before the state is checked, so after Completed, Cancelled or
                // Failed it keeps its last value; it is not shown then because isDataReady is
                // true.
                downloadProgress = task.progress.progress
                // Cancelled re-enables the button like Completed, so a tap can start the level's
                // download again.
                when (task.state) {
                    is DownloadManager.DownloadState.Downloading -> isDataReady = false
                    is DownloadManager.DownloadState.Completed,
                    DownloadManager.DownloadState.Cancelled -> isDataReady = true
                    is DownloadManager.DownloadState.Failed -> {
                        // A failed download re-enables the button, so the next tap runs through
                        // the click branches again instead of being ignored.
                        isDataReady = true
                        yl2.b("download failed")
                    }
                }
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The number shown comes from AppStateStore.selectedIndex, not from the puzzle's levelId.
        Text(
            text = "LEVEL.${AppStateStore.selectedIndex.value}",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        // The click handler tries its cases in order: disabled, max level, no puzzle, not
        // downloaded, too few lives, then play; max level is checked before puzzleInfo, so at the
        // last level a null puzzle still opens the dialog rather than a refresh.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .width(195.dp)
                .bounceClick(
                    onClick = {
                        val currentState = mainViewModel.uiState.value

                        if (!buttonEnabled) {
                            yl2.b("loading....")
                        } else if (currentState.isMaxLevel) {
                            mainViewModel.onEvent(MainAction.MaxLevelDialog(true))
                        } else if (currentState.puzzleInfo == null) {
                            // Without a puzzle the tap asks the view model to reload the main data
                            // instead of playing.
                            mainViewModel.onEvent(MainAction.RefreshMain.INSTANCE)
                        } else {
                            val puzzle = currentState.puzzleInfo
                            // Checked at tap time from PuzzleFiles rather than from isDataReady,
                            // which only follows progress events.
                            val alreadyDownloaded = PuzzleFiles.isDownloaded(puzzle)

                            if (!alreadyDownloaded) {
                                // Requesting the download does not touch isDataReady here; the
                                // button switches to the progress view only once the collector
                                // sees a Downloading event for this level.
                                mainViewModel.onEvent(MainAction.DownloadResource(puzzle))
                            } else {
                                val currentLife = EventBus.viewModel().observePhysicalState().value
                                // Play needs at least staminaCost lives, the same number shown as the
                                // cost on the button, e.g. 3 lives with a cost of 5 opens the
                                // lack-of-life dialog.
                                if (currentLife.curNum < AppStateStore.staminaCost) {
                                    EventBus.post(UiEvent.LackOfLifeDialog(true))
                                } else {
                                    // The puzzle captured at tap time is what reaches onPlayClick,
                                    // even if uiState changes before the view model runs the
                                    // callback.
                                    mainViewModel.onEvent(MainAction.PlayPuzzle {
                                        onPlayClick(puzzle)
                                    })
                                }
                            }
                        }
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {

            AppImage(
                painter = painterResource(id = R.drawable.ic_btn_game_play),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().graphicsLayer {
                    // Draws the button image at half opacity whenever buttonEnabled is false, the
                    // same condition under which taps are ignored.
                    alpha = if (buttonEnabled) 1f else 0.5f
                }
            )

            // The positive x and negative y offsets push the decoration past the button's
            // top-right corner.
            AppImage(
                painter = painterResource(id = R.drawable.ic_btn_game_play_decoration),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(36.dp)
                    .offset(x = 5.dp, y = (-10).dp)
            )

            // Read again so the content switches on the same loading flags that buttonEnabled
            // uses.
            val state = mainViewModel.uiState.value

            when {
                // Loading takes priority, so the spinner shows even while a download for this
                // level is running.
                state.playLoading || state.initLoading -> {
                    loadingAnimWithCondition(Modifier.align(Alignment.Center))
                }

                // Shows the stamina cost and the label; for example a cost of 5 renders as -5
                // beside the stamina icon.
                isDataReady -> {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 25.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier.width(35.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppImage(
                                painter = painterResource(id = R.drawable.ic_stamina_game),
                                contentDescription = null,
                                modifier = Modifier.width(11.dp)
                            )
                            Text(text = "-${AppStateStore.staminaCost}", color = Color(0xFFF8CD85))
                        }
                        Text(
                            text = "PLAY",
                            fontSize = 33.sp,
                            color = Color(0xFFF8CD85),
                            modifier = Modifier.padding(start = 15.dp)
                        )
                    }
                }

                else -> {
                    // Reached only while a download for the current level is running and nothing
                    // is loading; for example progress 0.426 shows 42% because toInt truncates.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 14.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "${(downloadProgress * 100).toInt()}%",
                            fontSize = 24.sp,
                            color = Color(0xFFF8CD85)
                        )

                        LinearProgressIndicator(
                            progress = downloadProgress,
                            modifier = Modifier.size(129.dp, 7.dp),

                            // Màu vàng cho phần đã tải
                            color = Color(0xFFFFEB3B),

                            // Màu đen trong mờ cho nền chưa tải
                            backgroundColor = Color(0x7F000000),

                            strokeCap = StrokeCap.Round
                        )
                    }
                }
            }
        }
    }
}
