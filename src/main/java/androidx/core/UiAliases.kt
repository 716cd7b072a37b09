package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

// The shared composables under the obfuscated names the screens call them by.

/** CommonComposables.kt in declaration order (c, CloseButton, has no caller). */
object tf {
    @Composable
    fun a(content: @Composable AnimatedVisibilityScope.() -> Unit) = BaseAnimatedVisibilityScope(content)

    @Composable
    fun b(modifier: Modifier = Modifier, stringId: Int) = BaseTitle(modifier, stringId)

    /** CommonTopBar: each screen names the back click, the assets click and the assets flag its own way. */
    @Composable
    fun d(
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit = {},
        onClose: () -> Unit = onDismiss,
        leadingButtonClick: () -> Unit = onClose,
        onBackClick: () -> Unit = leadingButtonClick,
        moreCoin: () -> Unit = {},
        onCollectionClick: () -> Unit = moreCoin,
        more: Boolean = false,
        showAssets: Boolean = more,
    ) = CommonTopBar(modifier, onDismiss = onBackClick, content = onCollectionClick, showTopAssets = showAssets)

    @Composable
    fun e(modifier: Modifier) = PrivacyPolicy(modifier)
}

internal val ButtonWidth = 150.dp

/** The buttons. */
object zi {
    /**
     * The image-backed button: [imageRes] stretched under a row of [content], [width] wide (at least, when
     * [wrap]) and as tall as the art at that width. The content sits [height] above the art's lower rim, and as
     * far below its top when [topSpace] is set.
     */
    @Composable
    fun a(
        modifier: Modifier = Modifier,
        width: Dp = ButtonWidth,
        height: Dp = 10.dp,
        topSpace: Boolean = false,
        imageRes: Int = R.drawable.ic_btn_common_short,
        onClick: () -> Unit = {},
        clickable: () -> Unit = onClick,
        wrap: Boolean = false,
        content: @Composable RowScope.() -> Unit = {},
    ) {
        val painter = painterResource(imageRes)
        val art = painter.intrinsicSize
        Row(
            modifier
                .then(if (wrap) Modifier.widthIn(min = width) else Modifier.width(width))
                .heightIn(min = width * (art.height / art.width))
                .bounceClick(onClick = clickable)
                .paint(painter, contentScale = ContentScale.FillBounds)
                .padding(start = 8.dp, top = if (topSpace) height else 0.dp, end = 8.dp, bottom = height),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }

    /** The settings' "rate us" button: opens the rating dialog. */
    @Composable
    fun b(modifier: Modifier) {
        val rating = remember { mutableStateOf(false) }
        a(modifier, onClick = { rating.value = true }, content = ButtonSingletons.likeButtonContent)
        val dismiss = { rating.value = false }
        if (rating.value) AndroidDialog(dismiss, DialogProperties(usePlatformDefaultWidth = false)) { RatingDialog(dismiss) }
    }
}

/** The spinner. */
object rz0 {
    @Composable
    fun b(modifier: Modifier = Modifier, condition: () -> Boolean = AlwaysTrue) =
        loadingAnimWithCondition(modifier, visible = condition)
}

/** ImageComposable's two forms: a fills the bounds (backgrounds), b keeps the art's shape at the given width. */
object vq0 {
    @Composable
    fun a(painter: Painter, modifier: Modifier = Modifier) = BackgroundImage(painter, modifier = modifier)

    @Composable
    fun b(painter: Painter, modifier: Modifier = Modifier) = AppImage(painter, modifier = modifier)
}

/** RetryRequestDialog. In every form the first click asks again and the second gives up. */
object q32 {
    /** TaskDialog `a(code, onRetry, onCancel)`, LuckyDrawDialog `a(messageText, onLeft, onRight)`, TreasureDialog `a(messageRes, onDismiss, onConfirm)`. */
    @Composable
    fun a(
        code: Int? = null,
        onRetry: () -> Unit = {},
        onCancel: () -> Unit = {},
        messageText: Int? = code,
        onLeft: () -> Unit = onRetry,
        onRight: () -> Unit = onCancel,
        messageRes: Int? = messageText,
        onDismiss: () -> Unit = onLeft,
        onConfirm: () -> Unit = onRight,
    ) = RetryRequestDialog(messageRes, onRetry = onDismiss, onCancel = onConfirm)

    /** GameRewardUI `a(code, onExit, onRetry)`: onExit asks for the reward again, onRetry closes the dialog. */
    @Composable
    fun a(code: Int?, onExit: () -> Unit, onRetry: () -> Unit) =
        RetryRequestDialog(code, onRetry = onExit, onCancel = onRetry)
}

/** ResponsiveText. */
object e32 {
    @Composable
    fun a(modifier: Modifier = Modifier, text: String, style: TextStyle = LocalTextStyle.current) =
        ResponsiveText(modifier, text, style = style)
}

/** bounceClick: a with a press scale, b with the usual one. */
object ec1 {
    fun a(modifier: Modifier, pressScale: Float, onClick: () -> Unit) = modifier.bounceClick(pressScale, onClick)

    fun b(modifier: Modifier, onClick: () -> Unit) = modifier.bounceClick(onClick = onClick)
}

// The same, imported as the bare androidx.core.b / d / e.

@Composable
fun b(painter: Painter, modifier: Modifier = Modifier) = AppImage(painter, modifier = modifier)

@Composable
fun b(modifier: Modifier = Modifier, resId: Int) = BaseTitle(modifier, resId)

@Composable
fun b(modifier: Modifier = Modifier, isShowLoading: () -> Boolean = AlwaysTrue) =
    loadingAnimWithCondition(modifier, visible = isShowLoading)

fun Modifier.b(onClick: () -> Unit) = bounceClick(onClick = onClick)

fun NavController.b(route: String) = navigate(this, route)

@Composable
fun d(modifier: Modifier = Modifier, onDismiss: () -> Unit) = CommonTopBar(modifier, onDismiss = onDismiss)

@Composable
fun e(modifier: Modifier) = PrivacyPolicy(modifier)

fun navigate(controller: NavController, route: String) = controller.navigate(route)
