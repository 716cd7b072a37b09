/*
 * Draws a fragment bar that fades in when the transition's state is false. It shows a chapter
 * progress tag and a horizontal row of draggable puzzle fragments. It reads drag, loading,
 * progress and fragment state from GameViewModel and sends ResetDrag and UseHint actions back. The
 * shared scrollEnable flag is cleared when an item's drag starts and set again when it ends. That
 * flag decides which items can be dragged and whether the row spans only the bar or reaches up to
 * the parent top; offsetY moves the whole layout down.
 */
package com.velvetix.paintingpuzzle.ui.game

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.core.AppImage
import androidx.core.PuzzleFragmentItem
import androidx.core.ResponsiveText
import com.velvetix.paintingpuzzle.R
import kotlinx.coroutines.delay

@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PuzzleFragmentBar(
    gameViewModel: GameViewModel,
    transition: Transition<Boolean>,
    scrollEnable: MutableState<Boolean>,
    offsetY: State<Float>
) {
    // The visibility lambda negates the transition state, so the bar is visible while the state is
    // false.
    transition.AnimatedVisibility(
        { !it }, Modifier.fillMaxSize(),
        fadeIn(), fadeOut()
    ) {
        val density = LocalDensity.current
        // offsetY is in pixels and is turned into dp so it can be added to dp margins; for
        // example, 30 px at density 3 becomes 10 dp.
        val offset = with(density) { offsetY.value.toDp() }
        val listState = rememberLazyListState()
        // Holds the fid of the last item whose drag started, or -1 before any drag, so that item
        // stays drag-enabled while scrollEnable is false.
        val current = remember { mutableStateOf(-1) }
        // Restarts whenever the drag state value changes; it scrolls the row only when that state
        // carries a targetIndex.
        LaunchedEffect(gameViewModel.dragState.value) {
            val index = gameViewModel.dragState.value.targetIndex ?: return@LaunchedEffect
            listState.animateScrollToItem(index)
        }
        if (gameViewModel.loadingState.value.isVisible()) {
            // Any change to these keys cancels a running hint loop and re-checks the conditions
            // below.
            LaunchedEffect(
                scrollEnable.value,
                gameViewModel.dragState.value.phase,
                listState.isScrollInProgress
            ) {
                // The hint loop runs only while scrolling is enabled, the drag phase equals 1 and
                // the row is not scrolling.
                if (!scrollEnable.value
                    || gameViewModel.dragState.value.phase != 1
                    || listState.isScrollInProgress
                ) {
                    return@LaunchedEffect
                }
                // Shows a hint every five seconds while fragments remain
                while (gameViewModel.fragments.isNotEmpty()) {
                    // The wait comes before each hint, so a restart within five seconds cancels
                    // before any hint is sent.
                    delay(5000L)
                    gameViewModel.handleAction(GameAction.UseHint.INSTANCE)
                }
            }
        }

        // Rebuilt on each recomposition, so it picks up the current scrollEnable value and offset.
        val constraints = fragmentBarConstraintSet(scrollEnable, offset)
        ConstraintLayout(constraints) {
            AppImage(
                painter = painterResource(R.drawable.ic_puzzle_fragment_bar),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .layoutId("fragmentBar")
            )
            Box(
                Modifier
                    .size(57.dp, 23.dp)
                    .background(
                        Color(0xFF28293E),
                        RoundedCornerShape(7.dp, 7.dp, 0.dp, 0.dp)
                    )
                    .layoutId("chapterStep")
                    .padding(horizontal = 3.dp), contentAlignment = Alignment.Center
            ) {
                val progress = gameViewModel.progressState.value
                ResponsiveText(text = "${progress.chapterDone}/${progress.chapterTotal}")
            }
            LazyRow(
                Modifier
                    .fillMaxWidth()
                    .layoutId("fragmentRow")
                    .pointerInteropFilter { gameViewModel.handleAction(GameAction.ResetDrag.INSTANCE);false },
                listState, verticalAlignment = Alignment.Bottom
            ) {
                val list = gameViewModel.fragments
                // Items are keyed by fid, so remembered per-item state follows a fragment when the
                // list changes.
                items(list.size, { list[it].fid }, { null }) { index ->
                    val fragment = list[index]
                    // Recomputed when scrollEnable or current changes; during a drag, only the
                    // item that started it remains enabled.
                    val dragEnabled = remember { derivedStateOf { scrollEnable.value || current.value == fragment.fid } }
                    // Without keys, this is fixed at the item's first composition: it is true only
                    // if the item was last in the list at that moment.
                    val showHint = remember { gameViewModel.fragments.last().fid == fragment.fid }
                    PuzzleFragmentItem(
                        gameViewModel,
                        fragment,
                        showHint,
                        listState.isScrollInProgress,
                        index,
                        dragEnabled,
                        onDragStart = { current.value = fragment.fid;scrollEnable.value = false },
                        onDragEnd = { scrollEnable.value = true })
                }
            }
        }
    }
}

/**
 * With offset 10 dp, the bar's top margin becomes 20 dp, and the row and tag follow it.
 */
fun fragmentBarConstraintSet(isScrollEnable: State<Boolean>, offset: Dp): ConstraintSet {
    return ConstraintSet {
        val fragmentBar = createRefFor("fragmentBar")
        val fragmentRow = createRefFor("fragmentRow")
        val chapterStep = createRefFor("chapterStep")
        constrain(fragmentBar) {
            top.linkTo(parent.top, margin = 10.dp + offset)
        }
        constrain(chapterStep) {
            end.linkTo(parent.end, 8.dp)
            // The negative margin raises the tag 10 dp above the bar's top edge.
            top.linkTo(fragmentBar.top, (-10).dp)
        }
        constrain(fragmentRow) {
            // While scrolling is enabled, the row spans the bar's height; otherwise it stretches
            // from the parent top down to the bar's bottom.
            if (isScrollEnable.value) linkTo(fragmentBar.top, fragmentBar.bottom)
            else linkTo(parent.top, fragmentBar.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
