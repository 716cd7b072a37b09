/*
 * Applies the app language to each activity as it is created. Registering one lifecycle callback
 * calls LocaleUtil.updateResources when an activity is created; the other callbacks do nothing.
 */
package androidx.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Applies the app language to every activity as it is created. */
object ActivityLocaleHook {
    @JvmStatic
    fun register(application: Application) {
        // Only activities created after this call are covered, so register must run before the
        // first activity starts.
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
