package androidx.core

import android.content.Context
import java.util.Locale

/** LocaleUtil as the activities and settings call it. */
object ed1 {
    /** The base context of an activity, in the app language. */
    fun a(context: Context): Context = LocaleUtil.resolveContext(context)

    /** Switches the app language. */
    fun h(context: Context, locale: Locale) {
        LocaleUtil.updateLocale(context, locale)
    }
}
