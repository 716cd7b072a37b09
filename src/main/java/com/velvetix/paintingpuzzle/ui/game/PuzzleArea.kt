/*
 * Builds the puzzle board in Compose. PuzzleAreaBox sizes a centered container, reports its size
 * and position to GameViewModel, and stacks the content, a frame image and a loading indicator.
 * PuzzleArea draws the scene bitmap decoded from the scene path and fades the board in once
 * transitioning turns false. It also swaps an asynchronously loaded image, with a fade out and
 * back in, when the fragment path changes. PuzzleFragmentControl draws the fragments in the view
 * model's position list and animates each newly placed one before reporting it back through
 * onPuzzlePlaced.
 */
package com.velvetix.paintingpuzzle.ui.game

import android.graphics.BitmapFactory
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.isFinished
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.graphicsLayer
import androidx.core.loadingAnimWithCondition
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.game.SubPuzzle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// 画布,用于绘制背景图片
@Composable
fun PuzzleArea(
    modifier: Modifier,
    gameViewModel: GameViewModel,
    isTransitioning: State<Boolean>,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onEnterAnimHasPlayed: () -> Unit
) {
    // Path currently given to the async painter; it starts null so the first fragment path is
    // shown at once, without a fade-out.
    var assetPathState = remember { mutableStateOf<String?>(null) }

    val context = LocalContext.current

    // 解码后的位图对象
    val imageBitmap = remember(gameViewModel.sceneState.value.path) {
        // Recomputed only when the scene path changes; an empty path gives no bitmap and the
        // canvas below draws nothing.
        gameViewModel.sceneState.value.path.let { path ->
            // 从文件路径加载位图
            if (path.isNotEmpty()) {
                BitmapFactory.decodeFile(path)
            } else {
                null
            }
        }
    }

    // Alpha of the async image layer: taken to 0 before its path is swapped and raised back to 1
    // when the new image loads.
    val bgAlpha = remember { AnimationState(initialValue = 1f) }
    // 背景透明度
    val artBoardAlpha = remember { AnimationState(initialValue = 0.3f) }
    // 点亮场景后渐变为1
    val puzzleAreaAlpha = remember { AnimationState(initialValue = 0f) }

    // Restarts whenever the flag flips; while it is true nothing runs, and once it is false the
    // board goes from 0.3 to 1 over 600 ms, after which the puzzle layer goes from 0 to 1 over
    // 1200 ms.
    LaunchedEffect(isTransitioning.value) {
        // 过渡结束后播放点亮场景动画
        if (isTransitioning.value) return@LaunchedEffect
        artBoardAlpha.animateTo(1f, animationSpec = tween(600, easing = LinearEasing))

        if (artBoardAlpha.isFinished)
            puzzleAreaAlpha.animateTo(1f, animationSpec = tween(1200, easing = LinearEasing))
    }

    // Example: the first path "a" is set directly; a later path "b" fades bgAlpha from 1 to 0 over
    // 800 ms, then swaps the path, and onSuccess raises it again; a null path or the same path
    // leaves the image as is.
    LaunchedEffect(gameViewModel.sceneState.value.fragmentPath) {
        val newlyPath = gameViewModel.sceneState.value.fragmentPath ?: return@LaunchedEffect
        if (assetPathState.value == null) {
            assetPathState.value = newlyPath
        } else if (assetPathState.value != newlyPath) {
            bgAlpha.animateTo(0f, tween(800))
            assetPathState.value = newlyPath
        }
    }

    // 图片,用于提供image切换的动画效果
    val bgPainter = rememberAsyncImagePainter(
        // 背景采用异步加载
        ImageRequest.Builder(context).data(assetPathState.value).build(),
        imageLoader = remember { ImageLoader.Builder(context).build() },
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.Medium,
        onSuccess = {
            if (bgAlpha.value != 1f) coroutineScope.launch {
                // Skipped when alpha is already 1, as on the first load, so only a swap after a
                // fade-out plays this 1200 ms rise.
                bgAlpha.animateTo(1f, animationSpec = tween(1200, easing = FastOutLinearInEasing))
            }
        },
    )
    // 释放资源
    DisposableEffect(Unit) {
        onDispose {
            // The painter's own image loader is shut down when the area leaves composition; the app's
            // shared loader stays.
            bgPainter.imageLoader.shutdown()
        }
    }

    // 绘制画布面积
    Canvas(Modifier.fillMaxSize().graphicsLayer { alpha = artBoardAlpha.value }) {
        // The scene bitmap is stretched to the full canvas size rather than fitted, so it takes
        // the container's aspect ratio.
        imageBitmap?.let { bitmap ->
            drawImage(bitmap.asImageBitmap(), dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()))
        }
    }

    // Fragments and the async image share this layer, which stays invisible until the second
    // light-up animation raises puzzleAreaAlpha.
    Box(
        modifier.graphicsLayer { alpha = puzzleAreaAlpha.value },
    ) {
        // 渲染拼图部件
        PuzzleFragmentControl(gameViewModel, onEnterAnimHasPlayed)
        // Drawn after PuzzleFragmentControl, so this image lies over the fragments; its alpha
        // follows the fade-out and fade-in on path changes.
        Canvas(modifier = Modifier.fillMaxSize().graphicsLayer {
            alpha = bgAlpha.value
        }) {
            bgPainter.apply {
                draw(size)
            }
        }
    }
}


// 整体拼图容器
@Composable
fun PuzzleAreaBox(
    gameViewModel: GameViewModel,
    transitionState: State<Boolean>,
    targetPuzzleAnimCallback: () -> Unit,
    modifier: Modifier,
) {
    // 按最大高度计算内边距
    BoxWithConstraints(modifier) {
        // Padding is a share of the available height, e.g. a maxHeight of 1000 dp gives about 39.2
        // dp top and 50.5 dp bottom.
        val paddingTop = this.maxHeight.times(0.03922f)
        val paddingBottom = this.maxHeight.times(0.0505f)

        // 拼图容器居中放置，并上报其位置
        val containerModifier = Modifier
            .padding(top = paddingTop, bottom = paddingBottom)
            .fillMaxHeight()
            .aspectRatio(ratio = gameViewModel.puzzleInfoState.value.aspectRatio, true)
            .align(Alignment.Center).onGloballyPositioned {
                // Runs on every global placement with the container's size and root position after
                // padding, full height and the aspect ratio are applied; the second aspectRatio
                // argument makes the height constraint decide the size first.
                gameViewModel.setArtBoardPosition(it.size, it.positionInRoot())
            }

        // 集成内容部分
        PuzzleContent(
            containerModifier,
            gameViewModel = gameViewModel,
            isTransitioning = transitionState,
            onEnterAnimHasPlayed = targetPuzzleAnimCallback,
        )

        // Drawn after the content and at full size, so the frame covers the container, and the
        // loader, drawn last, sits on top of both.
        Image(
            painter = painterResource(R.drawable.ic_puzzle_box),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // 展示loader
        loadingAnimWithCondition(
            modifier = Modifier.align(Alignment.Center),
            visible = {
                gameViewModel.dragState.value.isLoading || gameViewModel.dialogState.value.isLoading
            },
        )
    }
}

// 框架仅起到组织组件的作用
@Composable
private fun PuzzleContent(
    modifier: Modifier,
    gameViewModel: GameViewModel,
    isTransitioning: State<Boolean>,
    onEnterAnimHasPlayed: () -> Unit
) {
    // 拼图内容容器
    Box(modifier = modifier) {
        // The area and the video fill the same box; the video, composed second, is drawn over the
        // area.
        PuzzleArea(
            modifier = Modifier.fillMaxSize(),
            gameViewModel = gameViewModel,
            isTransitioning = isTransitioning,
            onEnterAnimHasPlayed = onEnterAnimHasPlayed,
        )

        PuzzleVideo(
            modifier = Modifier.fillMaxSize(),
            gameViewModel = gameViewModel,
            lifecycleOwner = LocalLifecycleOwner.current
        )
    }
}

// 用于体现拼图模块逻辑的View部分
@Composable
fun PuzzleFragmentControl(
    gameViewModel: GameViewModel,
    onEnterAnimHasPlayed: () -> Unit
) {
    // Tied to this composable, so coroutines launched here end only when the control leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // 正在摆放的碎图列表，播放完动画自动从列表中删除
    val fragmentList = remember { mutableStateListOf<SubPuzzle>() }
    // 碎图动画的map集合
    val fragmentAnimMap = remember { mutableStateMapOf<SubPuzzle, AnimationState<Float, AnimationVector1D>>() }

    // 解码后的碎图位图
    val bitmapMap = remember { mutableStateMapOf<SubPuzzle, ImageBitmap >() }

    // 碎图offset
    val offsetMap = remember { mutableStateMapOf<SubPuzzle, Pair<IntOffset, IntSize>>() }

    // 新碎图被放置时播放动画
    LaunchedEffect(gameViewModel.placedState.value) {
        // A null placement does nothing; the same piece placed twice in a row does not restart the
        // effect because the key is unchanged.
        val subPuzzle = gameViewModel.placedState.value ?: return@LaunchedEffect
        // Called once per new placement, before any of its animation has started.
        onEnterAnimHasPlayed()

        fragmentList.add(subPuzzle)
        val animState = AnimationState(initialValue = 1f)
        animState.animateTo(1f, animationSpec = snap(0))
        fragmentAnimMap[subPuzzle] = animState
        bitmapMap[subPuzzle] = BitmapFactory.decodeFile(subPuzzle.path).asImageBitmap()
        // The stored offset is treated as the piece's centre, e.g. offset (200, 150) with size 100
        // × 60 gives top-left (150, 120) and size 100 × 60.
        offsetMap[subPuzzle] = Pair(
            IntOffset(
                (subPuzzle.offset.x - subPuzzle.size.width / 2).roundToInt(),
                (subPuzzle.offset.y - subPuzzle.size.height / 2).roundToInt()
            ),
            IntSize(subPuzzle.size.width.roundToInt(), subPuzzle.size.height.roundToInt()),
        )

        // Dip to 0 over 300 ms, then rise to 1 over 1200 ms, in the control's own scope, so a newer
        // placement does not cancel it. The rise only starts if the dip ran to completion.
        coroutineScope.launch {
            // If the entry is gone, for instance after the maps were cleared on dispose, no
            // animation runs for this piece.
            fragmentAnimMap[subPuzzle]?.apply {
                animateTo(0f, animationSpec = tween(300, easing = LinearEasing))
                if(this.isFinished) {
                    animateTo(1f, animationSpec = tween(1200, easing = LinearEasing))
                }
                // Reached as finished only after both the 300 ms dip and the 1200 ms rise, about
                // 1500 ms in all; the view model is told, then every entry for the piece is
                // dropped and its bitmap recycled before removal.
                if (this.isFinished) {
                    gameViewModel.onPuzzlePlaced(subPuzzle)
                    if (fragmentList.contains(subPuzzle)) fragmentList.remove(subPuzzle)
                    if(fragmentAnimMap.containsKey(subPuzzle)) fragmentAnimMap.remove(subPuzzle)
                    if(offsetMap.containsKey(subPuzzle)) offsetMap.remove(subPuzzle)
                    if(bitmapMap.containsKey(subPuzzle)) {
                        bitmapMap[subPuzzle]?.let {
                            it.asAndroidBitmap().recycle()
                        }
                        bitmapMap.remove(subPuzzle)
                    }
                }
            }
        }
    }

    // 资源清理
    DisposableEffect(Unit) {
        onDispose {
            // Only the three maps are emptied when the control leaves composition; fragmentList
            // keeps its entries.
            fragmentAnimMap.clear()
            offsetMap.clear()
            bitmapMap.clear()
        }
    }

    // 绘制所有碎图
    Box(Modifier.fillMaxSize()) {
        with(LocalDensity.current) {
            // One Image per entry in the position list, each with its own crossfading painter for
            // the piece's path; pixel size and centre-based offset are converted to dp with the
            // current density.
            gameViewModel.fragmentPositionList.forEach { subPuzzle ->
                val bgPainter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(subPuzzle.path)
                        .crossfade(true)
                        .build(),
                    contentScale = ContentScale.FillBounds,
                    filterQuality = FilterQuality.Medium,
                )
                Image(
                    painter = bgPainter,
                    contentDescription = null,
                    modifier = Modifier.size(
                        subPuzzle.size.width.toDp(), subPuzzle.size.height.toDp()
                    ).offset(
                        (subPuzzle.offset.x - subPuzzle.size.width / 2).toDp(),
                        (subPuzzle.offset.y - subPuzzle.size.height / 2).toDp(),
                    ).graphicsLayer {
                        // A piece that is animating follows its animation value, or 0 if it has
                        // none; any other piece shows at 1 only when its fid is in
                        // collectedFragments, else it is hidden, e.g. halfway through the dip a
                        // piece shows at about 0.5.
                        alpha =
                            if (fragmentList.contains(subPuzzle)) fragmentAnimMap[subPuzzle]?.value ?: 0f else if (gameViewModel.collectedFragments.contains(
                                    subPuzzle.fid
                                )
                            ) 1f else 0f
                    }
                )
            }
        }
    }
}
