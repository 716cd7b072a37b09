package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** ImageComposable's two forms: a fills the bounds (backgrounds), b keeps the art's shape at the given width. */
object vq0 {
    @Composable
    fun a(painter: Painter, modifier: Modifier = Modifier) = BackgroundImage(painter, modifier = modifier)

    @Composable
    fun b(painter: Painter, modifier: Modifier = Modifier) = AppImage(painter, modifier = modifier)
}
