package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

/**
 * This is the default width of every ActionButton.
 */
internal val ButtonWidth = 150.dp

/**
 * The image-backed button: [imageRes] stretched under a row of [content], [width] wide (at least, when
 * [wrap]) and as tall as the art at that width. The content sits [height] above the art's lower rim, and as
 * far below its top when [topSpace] is set.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    width: Dp = ButtonWidth,
    height: Dp = 10.dp,
    topSpace: Boolean = false,
    imageRes: Int = R.drawable.ic_btn_common_short,
    onClick: () -> Unit = {},
    wrap: Boolean = false,
    content: @Composable RowScope.() -> Unit = {},
) {
    val painter = painterResource(imageRes)
    // The art's own size sets the aspect ratio. For example, 300×120 art at 150.dp gives a minimum
    // height of 150 × 0.4 = 60.dp.
    val art = painter.intrinsicSize
    Row(
        modifier
            .then(if (wrap) Modifier.widthIn(min = width) else Modifier.width(width))
            .heightIn(min = width * (art.height / art.width))
            .bounceClick(onClick = onClick)
            .paint(painter, contentScale = ContentScale.FillBounds)
            .padding(start = 8.dp, top = if (topSpace) height else 0.dp, end = 8.dp, bottom = height),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** The settings' "rate us" button: opens the rating dialog. */
@Composable
fun RateUsButton(modifier: Modifier) {
    // remember keeps the open flag across recompositions, though not across a configuration
    // change.
    val rating = remember { mutableStateOf(false) }
    ActionButton(modifier, onClick = { rating.value = true }, content = ButtonSingletons.likeButtonContent)
    val dismiss = { rating.value = false }
    // The same dismiss closes the dialog from outside and from inside RatingDialog.
    if (rating.value) AndroidDialog(dismiss, DialogProperties(usePlatformDefaultWidth = false)) { RatingDialog(dismiss) }
}
