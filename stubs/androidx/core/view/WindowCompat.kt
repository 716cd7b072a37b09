// Stands in for androidx.core.view's WindowCompat, WindowInsetsCompat and WindowInsetsControllerCompat (platform calls, API 30+).
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

class WindowInsetsCompat private constructor(private val insets: WindowInsets) {
    fun isVisible(typeMask: Int): Boolean = insets.isVisible(typeMask)

    object Type {
        @JvmStatic fun statusBars() = WindowInsets.Type.statusBars()
        @JvmStatic fun navigationBars() = WindowInsets.Type.navigationBars()
        @JvmStatic fun captionBar() = WindowInsets.Type.captionBar()
    }

    companion object {
        @JvmStatic
        fun toWindowInsetsCompat(insets: WindowInsets) = WindowInsetsCompat(insets)
    }
}

class WindowInsetsControllerCompat(window: Window, view: View) {
    private val controller: WindowInsetsController? = window.insetsController ?: view.windowInsetsController

    fun hide(types: Int) {
        controller?.hide(types)
    }

    /**
     * Reads always give 0 here, because the setter passes values to the platform without storing
     * them; AndroidX reads the controller's current behavior.
     */
    var systemBarsBehavior = 0
        set(value) {
            controller?.systemBarsBehavior = value
        }

    companion object {
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
