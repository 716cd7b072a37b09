/*
 * Static entry point for app-level locale handling, keeping the Application passed to init. init
 * stores it, registers the system locale tracker, applies the default locale and, in debug mode,
 * hooks activities. resolveContext, applyResources and updateLocale then move the app locale held
 * by LocaleStore into contexts and Resources, each comparing the current locale with the target
 * first so that nothing is changed when they already match. Methods that read application need
 * init to have run.
 */
package androidx.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public abstract class LocaleUtil {
    public static Application application;

    public static void init(Application application) {
        // The single-argument form passes debug as true, so the activity hook is registered.
        init(application, true);
    }

    public static void init(Application application, boolean debug) {
        LocaleUtil.application = application;

        SystemLocaleTracker.register(application);
        LocaleResources.setDefaultLocale(application);
        if (debug) {
            ActivityLocaleHook.register(application);
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static LocaleConfig getLocaleConfig() {
        // Always returns null.
        return null;
    }

    public static Locale getCurrentLocale() {
        return SystemLocaleTracker.getSystemLocale();
    }

    public static Locale getDefaultLocale() {
        return LocaleStore.getAppLocale(application);
    }

    public static void updateResources(Context context) {
        Resources resources = context.getResources();
        applyResources(resources);
    }

    public static Context resolveContext(Context context) {
        Locale originalLocale = LocaleResources.getLocale(context);
        Locale defaultLocale = LocaleStore.getAppLocale(context);
        // When the locales match, the same context is returned; otherwise the caller receives the
        // context built by attachLocale.
        if (originalLocale.equals(defaultLocale)) {
            return context;
        } else {
            return LocaleResources.attachLocale(context, defaultLocale);
        }
    }

    public static void applyResources(Resources resources) {
        // A null Resources is ignored with no change.
        if (resources == null) return;
        Locale originalLocale = LocaleResources.getConfigurationLocale(resources.getConfiguration());
        Locale defaultLocale = getDefaultLocale();
        if (originalLocale.equals(defaultLocale)) return;
        LocaleResources.applyLocale(resources, getDefaultLocale());
    }

    public static boolean updateLocale(Context context, Locale locale) {
        // The locale is saved before the comparison, so it is stored even when the method returns
        // false.
        LocaleStore.setAppLocale(context, locale);
        // Nothing to update when the context already uses the new locale.
        Locale originalLocale = LocaleResources.getLocale(context);
        if (originalLocale.equals(locale)) return false;
        LocaleResources.getLocale(context);
        Resources contextResources = context.getResources();
        LocaleResources.applyLocale(contextResources, locale);
        // When the given context is not the application, the application's resources are updated
        // as well so both agree; application must already be set by init here, or getResources
        // throws NullPointerException.
        if (context != application) {
            Resources appResources = application.getResources();
            LocaleResources.applyLocale(appResources, locale);
        }
        LocaleResources.setDefaultLocale(context);
        return true;
    }
}
