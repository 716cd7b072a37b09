/*
 * Shared Compose building blocks for screens: a full-screen backdrop that runs content inside an
 * AnimatedVisibility scope, a title with a divider, a back button, a top bar that adds optional
 * top assets, and a privacy-policy text link. The back button and top-bar sizes add the display
 * cutout's top inset, converted from pixels to dp, so the tappable area and spacing grow on
 * devices with a cutout. NoOpContent is the default click action for the top bar's assets.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R

@Composable
fun BaseAnimatedVisibilityScope(
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The state starts false with a target of true, so AnimatedVisibility sees a change to visible
    // and shows the content; with both transitions set to None it appears at once. remember keeps
    // this one state across recompositions, so it is not reset.
    val s = remember { MutableTransitionState(false).apply { targetState = true } }

    AnimatedVisibility(
        visibleState = s,
        modifier = Modifier.fillMaxSize().paint(
            painter = painterResource(id = R.drawable.ic_dialog_bg),
            contentScale = ContentScale.FillBounds
        ),
        enter = EnterTransition.None,
        exit = ExitTransition.None,
        content = content
    )
}

/**
 * Stacks the string resource as 33sp text in the given color above a 255dp divider image, all
 * centered horizontally.
 */
@Composable
fun BaseTitle(
    modifier: Modifier = Modifier,
    stringId: Int,
    color: Color = Color(0xFFCF6640)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResponsiveText(
            text = stringResource(id = stringId),
            style = LocalTextStyle.current.copy(
                color = color,
                fontSize = 33.sp
            )
        )

        AppImage(
            painter = painterResource(R.drawable.ic_dividing_line),
            modifier = Modifier.width(255.dp)
        )
    }
}

/**
 * The cutout inset arrives in pixels and is turned into dp before it is added. For example, 96 px
 * at density 2 gives 48dp, so the default 113dp width becomes 161dp.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    width: Dp = 113.dp,
    onClick: () -> Unit
) = Box(
    // Widened by the display cutout's top inset
    modifier = modifier.width(width + WindowInsets.displayCutout.getTop(LocalDensity.current)
        .let { with(LocalDensity.current) { it.toDp() } }),
    contentAlignment = Alignment.TopStart
) {
    AppImage(
        painter = painterResource(R.drawable.ic_back_bg),
        modifier = Modifier.fillMaxWidth()
    )
    // Only this icon handles clicks, not the background. It sits at the bottom start, 73dp above
    // the bottom edge.
    AppImage(
        painter = painterResource(R.drawable.ic_back),
        modifier = Modifier.padding(start = 16.dp, bottom = 73.dp)
            .align(Alignment.BottomStart)
            .width(33.dp)
            .bounceClick {
                onClick()
            }
    )
}

/**
 * Repeats the CloseButton layout inside a full-width Box, so the top assets can be placed at the
 * far end of the same bar.
 */
@Composable
fun CommonTopBar(
    modifier: Modifier = Modifier,
    width: Dp = 113.dp,
    onDismiss: () -> Unit,
    content: () -> Unit = NoOpContent,
    showTopAssets: Boolean = false
) = Box(modifier = modifier.fillMaxWidth()) {
    Box(
        modifier = Modifier
            .align(Alignment.TopStart)
            .width(width + WindowInsets.displayCutout.getTop(LocalDensity.current)
                .let { with(LocalDensity.current) { it.toDp() } })
    ) {
        AppImage(
            painter = painterResource(R.drawable.ic_back_bg),
            modifier = Modifier.fillMaxWidth()
        )
        AppImage(
            painter = painterResource(R.drawable.ic_back),
            modifier = Modifier
                .padding(start = 16.dp, bottom = 73.dp)
                .align(Alignment.BottomStart)
                .width(33.dp)
                .bounceClick { onDismiss() }
        )
    }

    // Top assets are drawn only on request. Their top padding is 17dp plus the cutout inset, and
    // content is handed to them as their click action.
    if (showTopAssets) {
        TopAssets(
            modifier = Modifier
                .padding(top = 17.dp + WindowInsets.displayCutout.getTop(LocalDensity.current)
                    .let { with(LocalDensity.current) { it.toDp() } })
                .align(Alignment.TopEnd),
            onClick = content
        )
    }
}

@Composable
fun PrivacyPolicy(
    modifier: Modifier
) = LocalContext.current.run {
    Text(
        text = stringResource(id = R.string.setting_privacy_policy),
        fontSize = 12.sp,
        modifier = modifier.bounceClick {
            AppStoreLauncher.openUrl(this, "http://policy-site.example/privacy.html")
        }
    )
}

/**
 * A single stateless object used as the default action, so the default parameter is always the
 * same instance. Invoking it does nothing.
 */
private object NoOpContent : () -> Unit {
    override fun invoke() = Unit
}
