/*
 * Keeps the device locale in one field. The field starts as the JVM default, register reads it
 * from the application, and a component callback updates it on each configuration change and then
 * applies the app's locale to its resources again.
 */
package androidx.core

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import java.util.Locale

/** Remembers the device's own locale, which the app language would otherwise hide. */
object SystemLocaleTracker {
    private var systemLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun getSystemLocale(): Locale = systemLocale

    @JvmStatic
    fun register(application: Application) {
        // Read before the callback is registered, so the field is correct even if no change ever
        // comes.
        systemLocale = LocaleResources.getLocale(application)
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                systemLocale = LocaleResources.getConfigurationLocale(newConfig)
                // Runs after each update, so the resources follow the app's chosen language again.
                LocaleUtil.applyResources(application.resources)
            }

            override fun onLowMemory() {}
        })
    }
}
