/*
 * Shows one puzzle fragment as a draggable item in a tray, loading its image with Coil and
 * shrinking it to fit the tray. A drag vibrates the device, selects the fragment, lifts the piece
 * 150dp above the finger, grows it to board scale and collapses its tray slot. On every move it
 * sends the piece's root-space centre to GameViewModel.checkPlacement. On release the lift offset
 * tweens back, and the animation's finish listener clears the drag state before calling onDragEnd.
 * Layout, gesture, position and drawing modifiers share the remembered states; the helpers below
 * compute the board scale, the tray size and the centred scaled drawing.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment
import com.velvetix.paintingpuzzle.ui.game.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each call remembers its own drag state. dragEnabled arrives as a State so the pointer handler
 * restarts when it changes.
 */
@Composable
fun PuzzleFragmentItem(
    gameViewModel: GameViewModel,
    fragmentInfo: PuzzleFragment,
    isCompleted: Boolean,
    isSelected: Boolean,
    index: Int,
    dragEnabled: State<Boolean>,
    density: Density = LocalDensity.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit
) {

    // Finger movement accumulated since the drag began, in pixels; only the finish listener or the
    // checkPlacement callback clears it.
    val dragOffset = remember { mutableStateOf(Offset.Zero) }
    val zIndex = remember { mutableStateOf(0f) }
    val isDragging = remember {
        mutableStateOf(false)
    }
    val size = remember { mutableStateOf(Size.Zero) }
    // Board-scale multiplier for the tray size, computed in onSizeChanged and used as the grow
    // target when a drag starts.
    val scale = remember { mutableStateOf(1f) }
    // Draw-size multiplier: 1 at rest, animated toward scale.value while dragging.
    val disappearAnim = remember { Animatable(1f) }
    // Lift target: (0, 150dp) while dragging, the current finger offset after release, zero at
    // rest; a zero target snaps instead of tweening.
    val dragOffset2 = remember { mutableStateOf(Offset.Zero) }
    val animatedOffset by animateOffsetAsState(
        targetValue = dragOffset2.value, animationSpec = if (dragOffset2.value == Offset.Zero) {
            snap()
        } else {
            tween(
                durationMillis = 300
            )
        },
        finishedListener = {
            if (!isDragging.value) {
                dragOffset.value = Offset.Zero
                dragOffset2.value = Offset.Zero
                zIndex.value = 0f
                onDragEnd()
            }
        },
        label = "translationalYAnim"
    )
    val zIndexAnim = remember { Animatable(-1, Int.VectorConverter) }
    val placeableWidth = remember { mutableStateOf(1) }
    // Root position of the item at rest; onDrag adds it to finger movement to get root
    // coordinates.
    val startOffset = remember { mutableStateOf(Offset.Zero) }
    // Shift of the item's root position since the drag started
    val positionOffset = remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .height(100.dp)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                placeableWidth.value = placeable.width
                // Reading isDragging during measurement re-measures the item when a drag starts or
                // ends; while an unfinished piece is dragged the slot reports width 0 so
                // neighbours close the gap, yet the content is still placed and drawn.
                layout(
                    width = if (isDragging.value && !isCompleted) 0 else placeable.width,
                    height = placeable.height
                ) {
                    // zIndex is raised to Float.MAX_VALUE at drag start so the dragged item draws
                    // above its siblings, and lowered again once it is back at rest.
                    placeable.placeRelative(0, 0, zIndex.value)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The image is requested at its original size with ContentScale.None, so the painter's
        // intrinsic size is the image's own pixel size, which computeScale uses.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(fragmentInfo.path)
                .size(coil.size.Size.ORIGINAL)
                .build(),
            contentScale = ContentScale.None,
            filterQuality = FilterQuality.Medium
        )
        val modifier = Modifier
            .size(
                adjustDpSize(
                    DpSize(
                        with(density) { fragmentInfo.width.toDp() },
                        with(density) { fragmentInfo.height.toDp() }
                    )
                )
            )
            .onSizeChanged {
                // Scale is recomputed only when the size actually changes, using whatever
                // intrinsic size the painter has at that moment.
                if (size.value.width != it.width.toFloat() || size.value.height != it.height.toFloat()) {
                    size.value = it.toSize()
                    scale.value =
                        painter.computeScale(
                            size.value,
                            gameViewModel.scaleState.value.toFloat(),
                            fragmentInfo.width.toFloat()
                        )
                }
            }
            .pointerInput(dragEnabled.value) {
                // Because pointerInput is keyed on dragEnabled.value, toggling it restarts this
                // block; when disabled it returns and detects nothing.
                if (!dragEnabled.value) return@pointerInput
                detectTapDragGestures(
                    onDragStart = {
                        VibrationHelper.vibrate()
                        gameViewModel.updateSelectedPuzzle(fragmentInfo.fid)
                        isDragging.value = true
                        zIndex.value = Float.MAX_VALUE
                        onDragStart.invoke()
                        dragOffset2.value = Offset(0f, with(density) { 150.dp.toPx() })
                        coroutineScope.launch {
                            launch {
                                // Grows the drawn size from tray size to board scale over 300ms.
                                disappearAnim.animateTo(
                                    scale.value,
                                    animationSpec = tween(300, easing = LinearEasing)
                                )
                            }
                            if (!isCompleted) {
                                launch {
                                    zIndexAnim.animateTo(
                                        0,
                                        animationSpec = spring(stiffness = 400f)
                                    )
                                }
                            }
                        }
                    },
                    onDragEnd = {
                        isDragging.value = false
                        dragOffset2.value = dragOffset.value
                        coroutineScope.launch {
                            launch {
                                // Shrinking back to tray size takes 500ms, longer than the 300ms
                                // offset tween.
                                disappearAnim.animateTo(1f, animationSpec = tween(500, easing = LinearEasing))
                            }
                            if (!isCompleted) {
                                launch {
                                    zIndexAnim.animateTo(placeableWidth.value, animationSpec = tween(500))
                                }
                            }
                        }
                    },
                    onDrag = { _: PointerInputChange, offset: Offset ->
                        dragOffset.value += offset
                        val position = (dragOffset.value + startOffset.value - dragOffset2.value) + Offset(
                            size.value.width / 2, size.value.height / 2
                        )
                        gameViewModel.checkPlacement(position) {
                            // checkPlacement got the piece centre: start plus finger movement
                            // minus the lift target plus half the tray size, e.g. start (100,500),
                            // size 240x120, drag (30,-200), lift 450 gives (250,-90); it uses the
                            // target, not animatedOffset, so it leads the drawn piece during the
                            // lift. Zeroing both offsets here drops the translation and snaps the
                            // lift.
                            dragOffset.value = Offset.Zero
                            dragOffset2.value = Offset.Zero
                        }
                    })
            }
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                val offset = coordinates.positionInRoot()
                // While dragging, startOffset stays fixed and positionOffset records how far
                // layout moved the item, e.g. after its slot collapsed, so the translation can
                // cancel it; an unchanged position keeps the previous shift.
                if (isDragging.value) {
                    if (offset != startOffset.value) {
                        positionOffset.value = offset - startOffset.value
                    }
                } else {
                    // At rest the shift is cleared and startOffset follows the item, so the next
                    // drag starts from where it now sits.
                    positionOffset.value = Offset.Zero
                    if (offset != startOffset.value) {
                        startOffset.value = offset
                    }
                }
                // On every position callback: if the view model's drag target is this index, the
                // item is not selected and the phase is 2, it waits 200ms and reports its own
                // centre, re-reading the root position after the delay.
                coroutineScope.launch {
                    val dragInfo = gameViewModel.dragState.value
                    val first = dragInfo.targetIndex
                    if (first != null && first == index) {
                        if (!isSelected && dragInfo.phase == 2) {
                            delay(200)
                            with(coordinates.positionInRoot()) {
                                gameViewModel.onDrag(
                                    Offset(
                                        x = this.x + coordinates.size.width / 2,
                                        y = this.y + coordinates.size.height / 2
                                    )
                                )
                            }
                        }
                    }
                }
            }

        Canvas(
            modifier = modifier
                .graphicsLayer {
                    // Each axis stays 0 until the finger has moved on it; otherwise the piece sits
                    // at finger movement minus the animated lift minus the layout shift, e.g. 40 -
                    // 450 - 0 = -410 px on Y.
                    this.translationX =
                        if (dragOffset.value.x == 0f) 0f
                        else dragOffset.value.x - animatedOffset.x - positionOffset.value.x
                    this.translationY =
                        if (dragOffset.value.y != 0f) dragOffset.value.y - animatedOffset.y - positionOffset.value.y
                        else 0f
                }
        ) {
            val disappear: Float = disappearAnim.value
            // Drawing is skipped only for a negative multiplier; the piece is drawn around the
            // same centre at every scale.
            if (!(disappear < 0f)) {
                drawWithAnimation(painter, size = size.value, animatable = disappearAnim) { drawSize ->
                    with(painter) {
                        draw(drawSize, 1f, null)
                    }
                }
            }
        }
    }
}

/**
 * Gives the multiplier on the tray size that draws the piece at scale * width pixels when width
 * limits the Fit. Example: intrinsic 300x150, size 240x120, scale 0.5, width 300: Fit factor 0.8,
 * result 1/0.8*0.5 = 0.625, and 240*0.625 = 150 = 0.5*300.
 */
fun Painter.computeScale(
    size: Size,
    scale: Float,
    width: Float,
    contentScale: ContentScale = ContentScale.Fit
): Float {

    // If the painter has no finite intrinsic size yet, the tray size stands in per axis, making
    // the Fit factor 1 on that axis.
    val srcWidth =
        if (!intrinsicSize.hasFiniteWidth()) size.width else intrinsicSize.width
    val srcHeight =
        if (!intrinsicSize.hasFiniteHeight()) size.height else intrinsicSize.height
    val srcSize = Size(srcWidth, srcHeight)

    // For a zero size there is no way of computing ContentScale.
    val finalScale =
        if (size.width == 0f || size.height == 0f) 1.0f
        else 1 / contentScale.computeScaleFactor(srcSize, size).scaleX * (scale * width / srcWidth)

    return finalScale
}

fun Size.hasFiniteHeight(): Boolean {
    // Unspecified is compared first so && stops before the height is read; infinite and NaN both
    // count as not finite.
    return this != Size.Unspecified && !height.isInfinite() && !height.isNaN()
}

fun Size.hasFiniteWidth(): Boolean {
    // Same checks as hasFiniteHeight, for the width.
    return this != Size.Unspecified && !width.isInfinite() && !width.isNaN()
}

/** The largest side a fragment takes in the tray. */
private val TRAY_SIDE = 80.dp

/** Shrinks a fragment's size, keeping its shape, so that it fits the tray. */
fun adjustDpSize(size: DpSize): DpSize {
    // Dp divided by Dp is a plain ratio, capped at 1 so only oversize pieces shrink: 200x100dp
    // gives 0.4 and 80x40dp, 60x40dp stays as is, and 0x0 gives an infinite ratio capped to 1.
    val factor = minOf(1f, TRAY_SIDE / maxOf(size.width, size.height))
    return DpSize(size.width * factor, size.height * factor)
}

/** Draws [block] at [size] times the animated scale, centred in the draw area. */
fun DrawScope.drawWithAnimation(
    painter: Painter,
    size: Size,
    animatable: Animatable<Float, AnimationVector1D>,
    block: DrawScope.(Size) -> Unit
) {
    // Example: area 240x120 with multiplier 0.625 gives drawSize 150x75 and an inset of (45,
    // 22.5), so growing and shrinking stay centred.
    val drawSize = size * animatable.value
    translate((this.size.width - drawSize.width) / 2, (this.size.height - drawSize.height) / 2) { block(drawSize) }
}
