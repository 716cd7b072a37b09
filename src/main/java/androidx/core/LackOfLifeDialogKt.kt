/*
 * Shows a full-screen dialog built on a ConstraintLayout: a background panel, a title, a tips
 * image, a top bar that dismisses, and a button under the panel. The background fades in at once,
 * then the title at 200 ms, the tips image at 400 ms and the button at 500 ms, giving a staggered
 * entrance. The button emits on GlobalState's openShopFlow and then calls onDismiss. BuyNowText
 * gives a centred orange-red 18sp label.
 */
package androidx.core

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param scope 用于执行协程的范围
 * @param onDismiss 用于处理对话框关闭事件的 lambda 表达式
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun LackOfLifeDialog(
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit,
) {
    // The content runs in an AnimatedVisibilityScope, which is what lets the children below use
    // animateEnterExit.
    BaseAnimatedVisibilityScope {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Only bg and title get named references because other elements anchor to them; the
            // rest use createRef() inline since nothing links to them.
            val (bg, title) = createRefs()
            AppImage(
                painter = painterResource(R.drawable.ic_content_bg),
                modifier = Modifier.fillMaxWidth()
                    .constrainAs(bg) {
                        // A bias of 0.45 leaves 45% of the free vertical space above the panel and
                        // 55% below, so it sits slightly above centre.
                        centerVerticallyTo(parent, bias = 0.45f)
                    }
                    .animateEnterExit(enter = fadeIn()),
            )
            BaseTitle(
                stringId = R.string.lack_of_life,
                modifier = Modifier.constrainAs(title) {
                    centerHorizontallyTo(bg)
                    // The title's top is pinned 22dp below the panel's top edge, so it stays
                    // inside the panel.
                    top.linkTo(bg.top, 22.dp)
                }.animateEnterExit(enter = fadeIn(animationSpec = tween(delayMillis = 200))),
            )
            AppImage(
                painter = painterResource(R.drawable.ic_stamina_tips),
                modifier = Modifier.width(86.dp).constrainAs(createRef()) {
                    centerHorizontallyTo(bg)
                    // Linking between the title's bottom and the panel's bottom with the default
                    // 0.5 bias centres the image in the space left under the title.
                    linkTo(title.bottom, bg.bottom)
                }.animateEnterExit(enter = fadeIn(animationSpec = tween(delayMillis = 400))),
            )
            // Anchored to the screen's top-start rather than to the panel, and given no enter
            // animation, so it shows without fading.
            CommonTopBar(
                onDismiss = onDismiss,
                modifier = Modifier.constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            )
            ActionButton(
                onClick = {
                    // 通知全局事件流后关闭对话框: openShopFlow opens the shop (ShopNavigationRoutine)
                    scope.launch {
                        // emit suspends, hence the coroutine; launch returns at once, so onDismiss
                        // runs without waiting for the emit to finish.
                        GlobalState.instance.openShopFlow.emit(Unit)
                    }
                    onDismiss()
                },
                modifier = Modifier.constrainAs(createRef()) {
                    centerHorizontallyTo(parent)
                    // 6dp below the panel's bottom edge, so the button sits just outside the
                    // panel.
                    top.linkTo(bg.bottom, 6.dp)
                }.animateEnterExit(enter = fadeIn(animationSpec = tween(delayMillis = 500))),
                // The compiled label (BuyNowContent): "Buy now".
                content = compiled(ComposableSingletons.lambda1),
            )
        }
    }
}

/** A compiled composable lambda as the function type it is (a Kotlin cast would ask for an arity it does not report). */
@Suppress("UNCHECKED_CAST")
private fun <T> compiled(lambda: Any): T = lambda as T

/** The buy button's label, as BuyNowContent draws it. */
@Composable
fun BuyNowText(text: String) = Text(text, color = Color(0xFFA83B12), fontSize = 18.sp, textAlign = TextAlign.Center)
