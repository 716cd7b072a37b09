package androidx.core

import android.content.Context
import java.util.Locale

/** The app language the player chose, kept in the app's preferences; the system's until one is chosen. */
object LocaleStore {
    private const val KEY = "app_locale"

    private fun prefs(context: Context) =
        context.getSharedPreferences("locale", Context.MODE_PRIVATE)

    @JvmStatic
    fun getAppLocale(context: Context): Locale =
        prefs(context).getString(KEY, null)?.let { Locale.forLanguageTag(it) }
            ?: SystemLocaleTracker.getSystemLocale()

    @JvmStatic
    fun setAppLocale(context: Context, locale: Locale) {
        // apply() writes to disk later, but getAppLocale sees the new value at once.
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply()
    }
}
