// Stands in for Coil's Compose painter: shows the placeholder, loads the image off the main thread, then draws it.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest

class AsyncImagePainter internal constructor(var imageLoader: ImageLoader) : Painter() {
    internal var painter by mutableStateOf<Painter?>(null)
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size get() = painter?.intrinsicSize ?: Size.Unspecified

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        painter?.run { draw(size, alpha, colorFilter) }
    }

    /**
     * Only Success exists here; Coil also has Empty, Loading and Error states, and its painter
     * exposes the current one.
     */
    sealed class State {
        class Success(val painter: Painter) : State()
    }
}

/** A painter for [model] (an [ImageRequest] or the data itself) that [imageLoader] loads. */
@Composable
fun rememberAsyncImagePainter(
    model: Any?,
    imageLoader: ImageLoader = LocalContext.current.imageLoader,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
): AsyncImagePainter {
    // contentScale goes unused, and crossfade is never read, so the loaded image replaces the
    // placeholder at once without Coil's fade.
    val request = model as? ImageRequest ?: ImageRequest.Builder(LocalContext.current).data(model).build()
    val placeholder = request.placeholder?.let { painterResource(it) }
    val error = request.error?.let { painterResource(it) }
    val painter = remember(request.data) {
        AsyncImagePainter(imageLoader).apply {
            painter = ImageLoader.cached(request.data?.toString())?.let { BitmapPainter(it, filterQuality = filterQuality) } ?: placeholder
        }
    }
    painter.imageLoader = imageLoader
    LaunchedEffect(request.data) {
        val image = imageLoader.load(request)
        painter.painter = image?.let { BitmapPainter(it, filterQuality = filterQuality) } ?: error ?: placeholder
        if (image != null) onSuccess?.invoke(AsyncImagePainter.State.Success(painter.painter!!))
    }
    return painter
}
