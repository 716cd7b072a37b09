/*
 * Renders a full-screen lucky-draw turntable whose spins are unlocked by a rewarded ad.
 * LuckyDrawDialog connects the view model to the UI: it asks for the turntable data once, passes
 * the draw, turntable and countdown states down, and converts a spin tap into view-model actions.
 * LuckyDrawScreen stacks the background, title, disc, rotating wheel, fixed pointer, pulsing spin
 * button and top bar in a ConstraintLayout, and staggers their entry animations. The caller-owned
 * rotateAnimation turns the wheel. Inside the wheel, DrawImg and DrawText paint one icon and one
 * "+num" label per prize, each rotated into its sector with the same angle formula.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.Countdown
import androidx.core.DrawState
import androidx.core.TurntableState
import androidx.core.graphics.drawable.toBitmap
import androidx.core.RewardedAdFlow
import androidx.core.RetryRequestDialog
import androidx.core.loadingAnimWithCondition
import androidx.core.CommonTopBar
import androidx.core.AppImage
import androidx.core.BackgroundImage
import androidx.core.ActionButton
import coil.imageLoader
import coil.request.ImageRequest
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawItemInfo
import kotlinx.coroutines.delay
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.PaintMode

/**
 * Entry point for the draw screen. The caller owns rotateAnimation, so this function only displays
 * its current angle and never starts a spin itself.
 */
@Composable
fun LuckyDrawDialog(
    luckyDrawViewModel: LuckyDrawViewModel,
    rotateAnimation: Animatable<Float, AnimationVector1D>,
    context: Context = LocalContext.current,
    topAssetsClick: () -> Unit,
    onDismiss: () -> Unit
) {

    // Keyed on Unit, so the turntable is loaded once when this enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        luckyDrawViewModel.dispatch(LuckyAction.LoadTurntable.INSTANCE)
    }


    // These are passed down as State objects rather than values, so reads such as enabled or angle
    // happen inside the child lambdas and only those scopes update.
    val drawState: State<DrawState> = luckyDrawViewModel.drawState
    val turntableState: State<TurntableState> = luckyDrawViewModel.turntableState
    val countdownState: State<Countdown> = luckyDrawViewModel.countdownState

    LuckyDrawScreen(
        drawState = drawState,
        turntableState = turntableState,
        rotateAnimation = rotateAnimation,
        countdownState = countdownState,
        context = context,
        topAssetsClick=topAssetsClick,
        onSpin = {
            if (luckyDrawViewModel.drawState.value.enabled) {
                // The spin button stays clickable even when faded, so the enabled check above is
                // the real gate. The loading flag follows the ad flow; a successful ad requests
                // the draw, and a failed one only clears loading.
                RewardedAdFlow.show(
                    context,
                    onLoading = { loading ->
                        luckyDrawViewModel.dispatch(LuckyAction.SetLuckyLoadingState(loading))
                    },
                    onSuccess = {
                        luckyDrawViewModel.dispatch(LuckyAction.RequestDraw.INSTANCE)
                    },
                    onFail = {
                        luckyDrawViewModel.dispatch(LuckyAction.SetLuckyLoadingState(false))
                    }
                )
            }
        },
        onDismiss = onDismiss
    )

    // Shown while the draw state carries an error. Retry sends the same draw request again, and
    // cancel resets the draw state, which removes this dialog once error becomes null.
    luckyDrawViewModel.drawState.value.error?.let { info ->
        RetryRequestDialog(
            code = info.code,
            onRetry = { luckyDrawViewModel.dispatch(LuckyAction.RequestDraw.INSTANCE) },
            onCancel = { luckyDrawViewModel.dispatch(LuckyAction.ResetDrawState.INSTANCE) }
        )
    }
}

/**
 * Lays out the screen, which is stateless apart from its entry animations. All data comes in
 * through State parameters, and user actions leave through the callbacks.
 */
@Composable
private fun LuckyDrawScreen(
    drawState: State<DrawState>,
    turntableState: State<TurntableState>,
    rotateAnimation: Animatable<Float, AnimationVector1D>,
    countdownState: State<Countdown>,
    context: Context,
    topAssetsClick: () -> Unit,
    onSpin: () -> Unit,
    onDismiss: () -> Unit
) {

    // Starting at false with target true makes AnimatedVisibility run an enter transition on first
    // composition. With the outer transitions set to None, only the children's animateEnterExit
    // effects are visible.
    val transitionState = remember { MutableTransitionState(false).apply { targetState=true } }
    AnimatedVisibility (visibleState = transitionState,
        enter = EnterTransition.None,
        exit = ExitTransition.None){
        ConstraintLayout {
            // dialogBg is the disc image. The title, wheel, pointer and button are all positioned
            // relative to it, so moving or resizing the disc moves them too.
            val (dialogBg) = createRefs()
            BackgroundImage(
                painterResource(R.drawable.ic_main_bg),
                modifier = Modifier.fillMaxSize()
            )

            Box(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        centerHorizontallyTo(parent)
                        // The title sits 21dp above the disc's top edge. It slides and fades in
                        // over 500ms after a 350ms delay, so it appears after the disc.
                        bottom.linkTo(dialogBg.top, margin = 21.dp)
                    }
                    .animateEnterExit(
                        enter = slideInVertically(tween(500, 350)) + fadeIn(tween(500, 350))
                    )
            ) {
                AppImage(
                    painterResource(R.drawable.ic_lucky_title),
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .align(Alignment.TopCenter)
                        .width(255.dp)
                )
                AppImage(
                    painterResource(R.drawable.ic_shop_dividing_line),
                    modifier = Modifier
                        .width(235.dp)
                        .align(Alignment.BottomCenter)
                )
            }

            // The disc is centered on the screen and is the first element to animate, with a 400ms
            // fade and scale starting immediately.
            AppImage(
                painterResource(R.drawable.ic_lucky_dsic_bg),
                modifier = Modifier
                    .width(327.dp)
                    .constrainAs(dialogBg) {
                        centerHorizontallyTo(parent)
                        centerVerticallyTo(parent, 0.5f)
                    }
                    .animateEnterExit(enter = fadeIn(tween(400)) + scaleIn(tween(400)))
            )

            // The wheel face, icons and labels share this 259dp box, so the single rotationZ below
            // turns them all together.
            Box(
                modifier = Modifier
                    .size(259.dp)
                    .constrainAs(createRef()) {
                        centerTo(dialogBg)
                    }
                    .graphicsLayer {
                        // The value is read inside graphicsLayer, so each animation frame only
                        // updates the layer instead of recomposing the wheel contents.
                        rotationZ = rotateAnimation.value
                    }
                    .animateEnterExit(enter = fadeIn(tween(300, 180)) + scaleIn(tween(300, 180)))
            ) {
                AppImage(
                    painterResource(R.drawable.ic_lucky_dsic),
                    modifier = Modifier.fillMaxWidth()
                )
                // Icons are drawn before labels, so labels paint on top where they overlap.
                DrawImg(context, turntableState.value.list, turntableState.value.angleStep)
                DrawText(turntableState.value.list, turntableState.value.angleStep)
            }

            // The pointer is centered on the disc but sits outside the rotating box, so it stays
            // still while the wheel turns.
            AppImage(
                painterResource(R.drawable.ic_lucky_indication),
                modifier = Modifier
                    .width(62.dp)
                    .constrainAs(createRef()) {
                        centerTo(dialogBg)
                    }
                    .animateEnterExit(enter = fadeIn(tween(300, 180)) + scaleIn(tween(300, 180)))
            )

            val btnScale = remember { Animatable(1f) }
            LaunchedEffect(Unit) {
                // The button's slide-in ends at 850ms (350ms delay plus 500ms). Waiting 950ms
                // starts the endless 1 to 0.85 pulse after the button has settled. Each half-cycle
                // lasts 500ms.
                delay(950)
                btnScale.animateTo(
                    targetValue = 0.85f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(500, easing = FastOutLinearInEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            }

            Box(
                modifier = Modifier
                    .width(131.dp)
                    .constrainAs(createRef()) {
                        centerHorizontallyTo(parent)
                        top.linkTo(dialogBg.bottom, margin = 23.dp)
                    }
                    .graphicsLayer {
                        // Only opacity shows the disabled state (0.4). Taps still reach onSpin.
                        alpha = if (drawState.value.enabled) 1f else 0.4f
                        scaleX = btnScale.value
                        scaleY = btnScale.value
                    }
                    .animateEnterExit(
                        enter = slideInVertically(tween(500, 350)) { it } + fadeIn(tween(500, 350))
                    )
            ) {
                ActionButton(
                    imageRes = R.drawable.ic_btn_lucky,
                    width = 131.dp,
                    height = 11.dp,
                    topSpace = true,
                    onClick = onSpin,
                    content = {
                        when {
                            // Loading is checked first, so the spinner wins even if drawing is
                            // also true. The countdown shows only while drawing, and the GO label
                            // appears otherwise.
                            drawState.value.loading -> loadingAnimWithCondition()
                            drawState.value.drawing -> Text(
                                text = "${countdownState.value.value} s",
                                color = Color(0xFFA83B12)
                            )
                            else -> {
                                AppImage(
                                    painterResource(R.drawable.ic_ads_task),
                                    modifier = Modifier.width(29.dp)
                                )
                                Column(
                                    modifier = Modifier.padding(start = 4.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(text = "GO", color = Color(0xFFA83B12), fontSize = 20.sp)
                                    // Displays num and maxCount as "(num/maxCount)", pulled up 6dp
                                    // to sit tight under GO.
                                    Text(
                                        text = "(${turntableState.value.num}/${turntableState.value.maxCount})",
                                        modifier = Modifier.offset(y = (-6).dp),
                                        color = Color(0xFFA83B12)
                                    )
                                }
                            }
                        }
                    }
                )
            }

            // Pinned to the top-start corner, independent of the disc constraints.
            CommonTopBar(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                onDismiss = onDismiss,
                content = topAssetsClick,
                showTopAssets = true
            )
        }

    }

}

/**
 * Loads each prize icon asynchronously and paints it into its wheel sector. Icons appear one by
 * one as they finish loading, because the canvas reads the state map.
 */
@Composable
private fun DrawImg(context: Context, list: List<LuckyDrawItemInfo>, angleStep: Float) {
    // With an empty list, nothing, including the remembered cache, enters composition.
    if (list.isEmpty()) return
    // Keyed by position in the id-sorted list, not by prize id. A key missing from the map simply
    // leaves that sector without an icon.
    val itemBitmap = remember { mutableStateMapOf<Int, ImageBitmap>() }

    // 列表变化或离开组合时清空已缓存的图标
    DisposableEffect(list) {
        onDispose {
            itemBitmap.clear()
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val parentWidth = LocalDensity.current.run { maxWidth.toPx() }
        // The radius is a quarter of the box width. For example, 777px gives 777 / 2 * 0.5 =
        // 194px, which becomes each icon's drawn width.
        val radius = (parentWidth / 2 * 0.5f).toInt()

        LaunchedEffect(list) {
            // Icons load one after another in id order. A new list cancels this loop, and the
            // DisposableEffect clears entries from the previous list.
            list.sortedBy { it.id }.forEachIndexed { index, it ->
                val request = ImageRequest.Builder(context)
                    .data(it.icon)
                    .build()

                // execute suspends until the request finishes. A null drawable, such as after a
                // failed load, skips the entry instead of storing a placeholder.
                val drawable = context.imageLoader.execute(request).drawable
                if (drawable != null) {
                    val sourceBitmap = drawable.toBitmap()
                    itemBitmap[index] = sourceBitmap.asImageBitmap()
                }
            }
        }

        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            drawContext.canvas.apply {
                val cX = canvasWidth / 2
                val cY = canvasHeight / 2
                val paint = androidx.compose.ui.graphics.Paint().apply {
                    isAntiAlias = true
                }

                // Reading the state map inside the draw lambda makes the canvas redraw whenever a
                // new bitmap is added.
                itemBitmap.forEach { (index, sourceBitmap) ->
                    run {
                        save()

                        // 确保每个图标都在正确的扇区内
                        rotate(index * angleStep + 22.5f, cX, cY)

                        // The icon center is placed at 41% of the half-height from the top, which
                        // is 0.59 × cY above the center. For cY = 388, that gives y ≈ 159.
                        val centerY = cY * 0.41f

                        // 将图标缩放到半径宽度，并旋转到所在扇区的角度
                        val iconScale = radius.toFloat() / sourceBitmap.width
                        // This rotates the icon again by the same angle around its own center. Its
                        // position turns once, but its orientation turns twice: index 1 at step 45
                        // sits at 67.5° and is drawn turned 135°.
                        rotate(index * angleStep + 22.5f, cX, centerY)
                        // The scale factor is radius divided by bitmap width. For example, 194 /
                        // 120 ≈ 1.62 makes a 120px bitmap draw about 194px wide. Scaling around
                        // the icon center keeps it in place, and the rectangle below uses unscaled
                        // bitmap size centered on that point.
                        scale(iconScale, iconScale, cX, centerY)

                        // 1. 计算图片放置的矩形区域
                        val destRect = Rect(
                            cX - sourceBitmap.width / 2,
                            centerY - sourceBitmap.height / 2,
                            cX + sourceBitmap.width / 2,
                            centerY + sourceBitmap.height / 2
                        )

                        // 2. 绘制图片
                        drawImage(sourceBitmap, destRect.topLeft, paint)

                        // Restoring here keeps each icon's rotations and scale from piling onto
                        // the next one.
                        restore()
                    }
                }
            }
        }
    }
}



/**
 * Paints a white "+num" label for each prize near the wheel rim, using the same sector angles as
 * DrawImg but the list's own order.
 */
@Composable
private fun DrawText(list: List<LuckyDrawItemInfo>, angleStep: Float) {

    // The early return skips creating the font and canvas when there are no prizes.
    if (list.isEmpty()) return


    // The 16sp size is converted to pixels here because the draw lambda has no composition locals.
    val fontSize = LocalDensity.current.run { 16.sp.toPx() }

    Canvas(modifier = Modifier.fillMaxSize()) {

        val canvasWidth = size.width
        val canvasHeight = size.height

        drawContext.canvas.apply {
            val cX = canvasWidth / 2
            val cY = canvasHeight / 2
            // One paint object is reused for every label. STROKE_AND_FILL draws glyphs filled and
            // outlined, which makes them slightly bolder.
            val paint = androidx.compose.ui.graphics.Paint().asFrameworkPaint()
            paint.apply {
                isAntiAlias = true
                mode = PaintMode.STROKE_AND_FILL
            }
            // The typeface and font are built once per draw pass, outside the loop.
            val font = Font(FontMgr.default.legacyMakeTypeface("sans-serif", FontStyle.NORMAL), fontSize)


            // i is the position in the list as given, with no sorting by id.
            for (i in list.indices) {

                // Each label is drawn inside its own runCatching, so an exception while drawing
                // one label is swallowed and the loop continues with the next.
                runCatching {
                    nativeCanvas.apply {
                        save()
                        // This is the same rotation formula as the icons, so the label for index i
                        // shares the sector of icon index i.
                        rotate((i * angleStep) + 22.5f, cX, cY)
                        paint.apply {
                            color = Color.White.toArgb()
                        }

                        val text = "+${list[i].num}"
                        // The baseline sits at 16% of the half-height from the top, outside the
                        // icon ring at 41%. For cY = 388, that is y ≈ 62.
                        val centerY = cY * 0.16f

                        // Subtracting half the measured width centers the text horizontally on the
                        // rotated vertical axis.
                        drawString(
                            text,
                            cX - font.measureTextWidth(text) / 2,
                            centerY,
                            font,
                            paint,
                        )
                        // Restoring undoes this label's rotation before the next one is drawn.
                        restore()
                    }
                }
            }
        }
    }
}
