package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R

// The shared composables under the other names and parameter names the screens call them by.

/** ImageComposable's change-mask bits for alignment, content scale, alpha and colour filter: left at their defaults. */
private const val IMAGE_DEFAULTS = 0b1111000

/** An image that keeps the art's shape at the width it is given (ImageComposable.imageFillWidth). */
@Composable
fun AppImage(painter: Painter, contentDescription: String? = null, modifier: Modifier = Modifier) =
    ImageComposable.imageFillWidth(painter, contentDescription, modifier, null, null, 1f, null, currentComposer, 0, IMAGE_DEFAULTS)

/** An image stretched over its bounds (ImageComposable.imageFillBounds). */
@Composable
fun BackgroundImage(painter: Painter, contentDescription: String? = null, modifier: Modifier = Modifier) =
    ImageComposable.imageFillBounds(painter, contentDescription, modifier, null, null, 1f, null, currentComposer, 0, IMAGE_DEFAULTS)

@Composable
fun BackgroundImageComposable(painter: Painter, modifier: Modifier = Modifier) = BackgroundImage(painter, modifier = modifier)

@Composable
fun PainterImage(painter: Painter, modifier: Modifier = Modifier) = AppImage(painter, modifier = modifier)

@Composable
fun ImageComposable(image: Painter, modifier: Modifier = Modifier) = AppImage(image, modifier = modifier)

@Composable
fun ImageComposable(modifier: Modifier = Modifier, painter: Painter) = AppImage(painter, modifier = modifier)

/** The image-backed button (zi.a) as the dialogs and the shop call it. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    width: Dp = ButtonWidth,
    wrap: Boolean = false,
    background: Int = R.drawable.ic_btn_common_short,
    onClicked: () -> Unit = {},
    onCLick: () -> Unit = onClicked,
    onClick: () -> Unit = onCLick,
    icon: @Composable RowScope.() -> Unit = {},
    label: @Composable RowScope.() -> Unit = icon,
    imageVector: @Composable RowScope.() -> Unit = label,
    content: @Composable RowScope.() -> Unit = imageVector,
) = zi.a(modifier, width, imageRes = background, onClick = onClick, wrap = wrap, content = content)

@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = zi.a(modifier, onClick = { if (enabled) onClick() }, content = content)

@Composable
fun actionButton(modifier: Modifier = Modifier, clicked: () -> Unit, convertible: @Composable RowScope.() -> Unit) =
    zi.a(modifier, onClick = clicked, content = convertible)

/** The labels the dialogs put on their buttons. */
@Composable
private fun ButtonLabel(id: Int) = Text(stringResource(id), color = Color(0xFFA83B12), fontSize = 20.sp)

@Composable
fun S_OK() = ButtonLabel(R.string.common_confirm)

object RetryDialogIcons {
    fun retryIcon(): @Composable RowScope.() -> Unit = { ButtonLabel(R.string.common_retry) }
}

object TransitionSpecs {
    val actionButtonIcon: @Composable RowScope.() -> Unit = { S_OK() }
}

/** BaseTitle: a string resource over the dividing line. */
@Composable
fun Title(
    modifier: Modifier = Modifier,
    title: Int = 0,
    color: Color = Color(0xFFCF6640),
    titleResId: Int = title,
    text: Int = titleResId,
    foregroundColor: Color = color,
) = BaseTitle(modifier, text, foregroundColor)

@Composable
fun AnimatedDialogContent(content: @Composable AnimatedVisibilityScope.() -> Unit) = BaseAnimatedVisibilityScope(content)

@Composable
fun CommonTopBar(
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    onBack: () -> Unit = {},
    onCloseClicked: () -> Unit = onBack,
    onCloseIconClicked: () -> Unit = onCloseClicked,
) {
    if (showBack) CommonTopBar(modifier, onDismiss = onCloseIconClicked)
}

@Composable
fun StyledText(modifier: Modifier, text: String, textAlign: TextAlign, style: TextStyle) =
    ResponsiveText(modifier, text, textAlign, style)

@Composable
fun ResponsiveText(modifier: Modifier = Modifier, value: String, style: TextStyle = LocalTextStyle.current) =
    ResponsiveText(modifier, text = value, style = style)

@Composable
fun ResponsiveStringText(
    stringRes: State<Int>,
    baseStyle: TextStyle,
    baseFontSize: MutableState<TextUnit>,
    maxLines: Int = 1,
    onSizeResolved: (TextUnit) -> Unit,
) = ResponsiveStringText(text = stringRes, style = baseStyle, fontSize = baseFontSize, maxLines = maxLines, fontSizeCallback = onSizeResolved)

@Composable
fun LoadingAnimProvider(modifier: Modifier = Modifier, isVisible: () -> Boolean) =
    loadingAnimWithCondition(modifier, visible = isVisible)

@Composable
fun loadingAnimWithCondition(modifier: Modifier = Modifier, conditionCallBack: () -> Boolean) =
    loadingAnimWithCondition(modifier, visible = conditionCallBack)

@Composable
fun loadingAnimWithState(loading: State<Boolean>, modifier: Modifier = Modifier) =
    loadingAnimWithState(modifier, animState = loading)

fun bounceClick(modifier: Modifier, onClick: () -> Unit) = modifier.bounceClick(onClick = onClick)
