package androidx.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.velvetix.paintingpuzzle.app.App

/** Context and resource helpers. */
object ContextUtils {
    /**
     * Unwraps ContextWrapper layers recursively; returns null when no Activity lies beneath.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { findActivity(it) }

    /**
     * Resolves through App.instance, which must exist before any call.
     */
    @JvmStatic
    fun getString(resId: Int): String = App.instance.getString(resId)

    /** The name of the language the context shows. */
    @JvmStatic
    fun displayLanguage(context: Context): String = context.resources.configuration.locales[0].displayLanguage
}
