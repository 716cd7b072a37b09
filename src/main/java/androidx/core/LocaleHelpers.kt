package androidx.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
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
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply()
    }
}

/** Reads and sets the locale of a context's resources. */
object LocaleResources {
    @JvmStatic
    fun getConfigurationLocale(configuration: Configuration): Locale = configuration.locales[0]

    @JvmStatic
    fun getLocale(context: Context): Locale = getConfigurationLocale(context.resources.configuration)

    @JvmStatic
    fun attachLocale(context: Context, locale: Locale): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale) })

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyLocale(resources: Resources, locale: Locale) {
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** The JVM default follows the app language, so formatting matches the texts. */
    @JvmStatic
    fun setDefaultLocale(context: Context) {
        Locale.setDefault(LocaleStore.getAppLocale(context))
    }
}

/** Remembers the device's own locale, which the app language would otherwise hide. */
object SystemLocaleTracker {
    private var systemLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun getSystemLocale(): Locale = systemLocale

    @JvmStatic
    fun register(application: Application) {
        systemLocale = LocaleResources.getLocale(application)
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                systemLocale = LocaleResources.getConfigurationLocale(newConfig)
                LocaleUtil.applyResources(application.resources)
            }

            override fun onLowMemory() {}
        })
    }
}

/** Applies the app language to every activity as it is created. */
object ActivityLocaleHook {
    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LocaleUtil.updateResources(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

/** The supported-locales configuration; the app declares none. */
class LocaleConfig

/** LocaleUtil as the activities and settings call it. */
object ed1 {
    /** The base context of an activity, in the app language. */
    fun a(context: Context): Context = LocaleUtil.resolveContext(context)

    /** Switches the app language. */
    fun h(context: Context, locale: Locale) {
        LocaleUtil.updateLocale(context, locale)
    }
}
