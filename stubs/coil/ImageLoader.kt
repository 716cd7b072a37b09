// Stands in for Coil's ImageLoader: images by URL (OkHttp), file path, Uri or drawable id, decoded with Skia.
package coil

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import coil.decode.Decoder
import coil.request.ImageRequest
import coil.request.ImageResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.skia.Image

class ImageLoader private constructor(private val context: Context, val components: ComponentRegistry) {
    class Builder(private val context: Context) {
        private var components = ComponentRegistry(emptyList())

        fun components(block: ComponentRegistry.Builder.() -> Unit) = apply {
            components = ComponentRegistry.Builder().apply(block).build()
        }

        /**
         * Decoders registered here are never consulted; Skia decodes everything.
         */
        fun build() = ImageLoader(context.applicationContext, components)
    }

    /** The image of [request] as a drawable, or null in the result when it can't be had. */
    suspend fun execute(request: ImageRequest): ImageResult =
        ImageResult(load(request)?.let { BitmapDrawable(context.resources, it.asAndroidBitmap()) }, request)

    /** The decoded image of [request] (from memory when it was loaded before), or null. */
    suspend fun load(request: ImageRequest): ImageBitmap? {
        val key = request.data?.toString() ?: return null
        cached(key)?.let { return it }
        return withContext(Dispatchers.IO) {
            runCatching { Image.makeFromEncoded(bytes(request.data)).toComposeImageBitmap() }.getOrNull()
        }?.also { synchronized(memory) { memory[key] = it } }
    }

    private fun bytes(data: Any): ByteArray = when {
        data is Int -> context.resources.openRawResource(data).use { it.readBytes() }
        data is File -> data.readBytes()
        data.toString().startsWith("http://") || data.toString().startsWith("https://") ->
            http.newCall(Request.Builder().url(data.toString()).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                response.body!!.bytes()
            }
        else -> File(data.toString().removePrefix("file://")).readBytes()
    }

    /** Holds no threads or connections of its own: nothing to release. */
    fun shutdown() {}

    companion object {
        private val http by lazy { OkHttpClient() }

        /** Decoded images by their data, the most recent 50. */
        private val memory = object : LinkedHashMap<String, ImageBitmap>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ImageBitmap>?) = size > 50
        }

        fun cached(key: String?): ImageBitmap? = key?.let { synchronized(memory) { memory[it] } }

        internal var default: ImageLoader? = null
    }
}

/** The app's shared image loader. */
val Context.imageLoader: ImageLoader
    get() = ImageLoader.default ?: ImageLoader.Builder(this).build().also { ImageLoader.default = it }

/** The decoders a loader was built with. */
class ComponentRegistry(val decoders: List<Decoder.Factory>) {
    class Builder {
        private val decoders = mutableListOf<Decoder.Factory>()
        fun add(factory: Decoder.Factory) = apply { decoders += factory }
        fun build() = ComponentRegistry(decoders.toList())
    }
}
