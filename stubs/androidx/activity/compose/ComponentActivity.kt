// Stands in for androidx.activity.compose.setContent and the device screen: the composition lives in a Compose scene drawn by Skia.
package androidx.activity.compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.platform.Font
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Color
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.jetbrains.skia.Surface

/** Shows [content] on the activity's screen (a Compose scene the size of its display). */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    (ScreenHost.of(this) ?: ScreenHost(this)).setContent(content)
}

/**
 * The screen of one activity: what ImageComposeScene does, plus the semantics owners that [texts] reads. Its
 * coroutine context is Dispatchers.Main, so effects and delays run on the main looper's (virtual) clock. Each
 * frame runs [advance] (the launcher and tests let the main looper run 16 ms there) and then draws. Coordinates
 * are pixels.
 */
@OptIn(InternalComposeUiApi::class)
class ScreenHost internal constructor(val activity: ComponentActivity) {
    private val metrics = activity.resources.displayMetrics
    val width: Int = metrics.widthPixels
    val height: Int = metrics.heightPixels
    private val surface = Surface.makeRasterN32Premul(width, height)
    private val semanticsOwners = LinkedHashSet<SemanticsOwner>()
    private val platform = object : PlatformContext by PlatformContext.Empty {
        override val windowInfo = object : WindowInfo {
            // Always focused, unlike an Android window, which loses focus to dialogs and other
            // windows.
            override val isWindowFocused = true
            @ExperimentalComposeUiApi override val containerSize = IntSize(width, height)
        }
        override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
            override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
                semanticsOwners += semanticsOwner
            }
            override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
                semanticsOwners -= semanticsOwner
            }
            override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}
            override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
        }
    }
    init {
        snapshotsApplyOnMain
    }

    /**
     * Always left-to-right, unlike Android's setContent, which takes the layout direction from the
     * configuration.
     */
    val scene = CanvasLayersComposeScene(
        Density(metrics.density, activity.resources.configuration.fontScale), LayoutDirection.Ltr,
        IntSize(width, height), Dispatchers.Main, object : ComposeSceneContext {
            override val platformContext get() = platform
        },
    )

    /** The device's fonts: a resource font (Font(R.font.x)) is read from the app's Resources. */
    private val loadedFonts = HashMap<FontFamily, FontFamily>()
    private val fonts = ResourceFonts.resolver { family ->
        if (family !is FontListFontFamily || family.fonts.none { it is ResourceFont }) family
        else loadedFonts.getOrPut(family) {
            FontFamily(family.fonts.map { font ->
                if (font !is ResourceFont) font
                else Font("res:${font.resId}", activity.resources.openRawResource(font.resId).use { it.readBytes() },
                    font.weight, font.style)
            })
        }
    }

    init {
        hosts[activity] = this
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                hosts.remove(activity)
                scene.close()
            }
        })
    }

    internal fun setContent(content: @Composable () -> Unit) {
        scene.setContent {
            CompositionLocalProvider(
                LocalContext provides activity,
                LocalFontFamilyResolver provides fonts,
                LocalLifecycleOwner provides activity,
                LocalViewModelStoreOwner provides activity,
                content = content,
            )
        }
    }

    /** Draws the screen on a white window at [nanoTime] (by default the virtual clock's uptime). */
    fun draw(nanoTime: Long = SystemClock.uptimeMillis() * 1_000_000L) {
        // A fixed white background; on Android the window background comes from the activity's
        // theme.
        surface.canvas.clear(Color.WHITE)
        scene.render(surface.canvas.asComposeCanvas(), nanoTime)
    }

    /** Draws the screen and returns it as an image. */
    fun render(nanoTime: Long = SystemClock.uptimeMillis() * 1_000_000L): Image {
        draw(nanoTime)
        return surface.makeImageSnapshot()
    }

    /** Lets time go on by one frame ([advance]) and draws. */
    fun frame() {
        advance()
        draw()
    }

    /** Sends one pointer event at (x, y), then a frame. */
    fun sendPointer(type: PointerEventType, x: Float, y: Float, pressed: Boolean = type == PointerEventType.Press) {
        scene.sendPointerEvent(
            type, Offset(x, y), timeMillis = SystemClock.uptimeMillis(), type = PointerType.Touch,
            buttons = PointerButtons(isPrimaryPressed = pressed),
            button = if (type == PointerEventType.Press || type == PointerEventType.Release) PointerButton.Primary else null,
        )
        frame()
    }

    fun tap(x: Float, y: Float) {
        sendPointer(PointerEventType.Move, x, y)
        sendPointer(PointerEventType.Press, x, y)
        sendPointer(PointerEventType.Release, x, y)
        sendPointer(PointerEventType.Exit, x, y)
    }

    fun drag(x1: Float, y1: Float, x2: Float, y2: Float, steps: Int = 10) {
        sendPointer(PointerEventType.Move, x1, y1)
        sendPointer(PointerEventType.Press, x1, y1)
        for (i in 1..steps) sendPointer(PointerEventType.Move, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, true)
        sendPointer(PointerEventType.Release, x2, y2)
        sendPointer(PointerEventType.Exit, x2, y2)
    }

    /** The back key: the screen's dialogs get it first (as Escape); otherwise the activity's onBackPressed. */
    fun back() {
        val consumed = listOf(KeyEventType.KeyDown, KeyEventType.KeyUp).map {
            scene.sendKeyEvent(KeyEvent(Key.Escape, it))
        }.any { it }
        @Suppress("DEPRECATION")
        if (!consumed) activity.onBackPressed()
        frame()
    }

    /** Writes the screen as a PNG file. */
    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        file.writeBytes(render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
    }

    /** The texts and content descriptions on screen (dialogs after the main content), in semantics-tree order. */
    fun texts(): List<String> = semanticsOwners.flatMap { owner ->
        owner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    }

    /** Where the first node showing [text] (as its text or description) is on screen, or null. */
    fun bounds(text: String): Rect? = semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }.firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } ||
            text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }?.boundsInRoot

    /** Taps the middle of the first node showing [text]. */
    fun tap(text: String) = bounds(text)!!.center.let { tap(it.x, it.y) }

    companion object {
        /** Run before each frame; the launcher and tests set it to let the main looper run 16 ms. */
        @JvmStatic
        var advance: () -> Unit = {}

        /**
         * As on Android, the main thread sends the snapshot changes to the composition: desktop Compose would send
         * them on the AWT thread, while the composition runs on the main looper.
         */
        private val snapshotsApplyOnMain by lazy {
            val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            val flags = manager.getMethod("access\$getGlobalSnapshotManager\$VolatileWrapper\$atomicfu\$private").invoke(null)
            (flags.javaClass.getDeclaredMethod("access\$getStarted\$volatile\$FU").apply { isAccessible = true }.invoke(null) as AtomicIntegerFieldUpdater<Any>).set(flags, 1)
            val main = Handler(Looper.getMainLooper())
            val sent = AtomicBoolean()
            Snapshot.registerGlobalWriteObserver {
                if (sent.compareAndSet(false, true)) main.post { sent.set(false); Snapshot.sendApplyNotifications() }
            }
        }

        private val hosts = WeakHashMap<Activity, ScreenHost>()

        /** The screen that [activity] shows its content on, if it has called setContent. */
        @JvmStatic
        fun of(activity: Activity): ScreenHost? = hosts[activity]
    }
}
