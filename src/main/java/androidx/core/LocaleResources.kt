/*
 * Reads a configuration's primary locale and applies a locale either to a new context or, through
 * the deprecated update call, to existing resources.
 */
package androidx.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** Reads and sets the locale of a context's resources. */
object LocaleResources {
    /**
     * Index 0 is the first locale in the configuration's list.
     */
    @JvmStatic
    fun getConfigurationLocale(configuration: Configuration): Locale = configuration.locales[0]

    @JvmStatic
    fun getLocale(context: Context): Locale = getConfigurationLocale(context.resources.configuration)

    /**
     * Only the returned context uses the copied configuration; the original resources keep their
     * locale.
     */
    @JvmStatic
    fun attachLocale(context: Context, locale: Locale): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale) })

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyLocale(resources: Resources, locale: Locale) {
        // Edits a copy, then hands it to updateConfiguration.
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** The JVM default follows the app language, so formatting matches the texts. */
    @JvmStatic
    fun setDefaultLocale(context: Context) {
        Locale.setDefault(LocaleStore.getAppLocale(context))
    }
}
