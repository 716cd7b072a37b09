// Stands in for Coil's ImageRequest and its result.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import coil.size.Size

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    @DrawableRes val placeholder: Int?,
    @DrawableRes val error: Int?,
    val crossfade: Boolean,
    val size: Size,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var placeholder: Int? = null
        private var error: Int? = null
        /**
         * crossfade and size are only stored; the loader and painter here ignore them, unlike
         * Coil.
         */
        private var crossfade = false
        private var size = Size.ORIGINAL

        fun data(data: Any?) = apply { this.data = data }
        fun placeholder(@DrawableRes id: Int) = apply { placeholder = id }
        fun error(@DrawableRes id: Int) = apply { error = id }
        fun crossfade(enable: Boolean) = apply { crossfade = enable }
        fun size(size: Size) = apply { this.size = size }

        fun build() = ImageRequest(context, data, placeholder, error, crossfade, size)
    }
}

/** What a request gave: the image, or null when it could not be loaded. */
class ImageResult(val drawable: Drawable?, val request: ImageRequest)
