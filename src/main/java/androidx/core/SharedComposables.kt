package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R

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

/** The labels the dialogs put on their buttons. */
@Composable
private fun ButtonLabel(id: Int) = Text(stringResource(id), color = Color(0xFFA83B12), fontSize = 20.sp)

/**
 * The confirm label; TransitionSpecs.actionButtonIcon shows it as a button's row content.
 */
@Composable
fun S_OK() = ButtonLabel(R.string.common_confirm)

object RetryDialogIcons {
    // Builds a new lambda on every call, unlike actionButtonIcon, which is one stored value.
    fun retryIcon(): @Composable RowScope.() -> Unit = { ButtonLabel(R.string.common_retry) }
}

object TransitionSpecs {
    /**
     * Made once with the object and shared by every caller.
     */
    val actionButtonIcon: @Composable RowScope.() -> Unit = { S_OK() }
}

