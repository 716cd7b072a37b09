/*
 * Static helpers that work through a Context: finding the hosting Activity, reading the app's own
 * version name, opening a URL or the store listing, and loading string resources through the
 * context App.Companion provides. getAppVersion and openUrl catch every Throwable into a small
 * result object and then test it for a Failure, so neither lets an exception escape. openAppStore
 * catches only around its first attempt.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.velvetix.paintingpuzzle.app.App;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppStoreLauncher {
    /**
     * Unwraps ContextWrapper base contexts recursively until an Activity is found; a context that
     * is neither an Activity nor a wrapper ends the walk with null.
     */
    public static final Activity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            return findActivity(baseContext);
        }
        return null;
    }

    /**
     * Reads this package's versionName through PackageManager; any throwable, such as
     * NameNotFoundException, is printed and replaced with the string "-1".
     */
    public static final String getAppVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object result;
        try {
            Result.ResultCompanion companion = Result.companion;
            result = Result.wrap(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        }
        catch (Throwable th) {
            Result.ResultCompanion companion2 = Result.companion;
            result = Result.wrap(ResultKt.createFailure(th));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            exceptionOrNull.printStackTrace();
            // Replaces the Failure object so the cast below sees only the version text or the "-1"
            // fallback.
            result = "-1";
        }
        return (String) result;
    }

    /**
     * Starts an ACTION_VIEW intent for str; if parsing or starting throws, nothing reaches the
     * caller and yl2.b receives "Url error" instead.
     */
    public static final void openUrl(final Context context, final String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object result;
        try {
            Result.ResultCompanion companion = Result.companion;
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            result = Result.wrap(Unit.INSTANCE);
        }
        catch (Throwable th) {
            Result.ResultCompanion companion2 = Result.companion;
            result = Result.wrap(ResultKt.createFailure(th));
        }
        if (Result.exceptionOrNull(result) != null) {
            yl2.b("Url error");
        }
    }

    public static final void openAppStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            final String packageName = context.getPackageName();
            if (packageName != null) {
                Uri parse = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.setPackage("com.android.vending");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start succeed when
                // the context is not an Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
        catch (Exception ex) {
            Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
            intent2.addFlags(268435456);
            context.startActivity(intent2);
        }
    }

    /** The names other screens call openUrl and openAppStore by. */
    public static final void open(Context context, String str) {
        openUrl(context, str);
    }

    /**
     * Despite the name, str is handled as a full URL, exactly as in open.
     */
    public static final void openStore(Context context, String str) {
        openUrl(context, str);
    }

    public static final void openDefaultStore(Context context) {
        openAppStore(context);
    }

    public static final Context getActivityContext() {
        return App.Companion.getContext();
    }

    /**
     * Resolves the resource id against getActivityContext(); an unknown id makes the platform
     * throw Resources.NotFoundException.
     */
    public static final String getString(int i) {
        String string = getActivityContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getActivityContext().getString(resId)");
        return string;
    }

    /** kotlin.Result in the static forms this decompiled code calls, which Java cannot name: the value itself, or a Failure. */
    private static final class Result {
        static final ResultCompanion companion = new ResultCompanion();

        static final class ResultCompanion {
        }

        /**
         * A successful value is stored unwrapped; only a Failure instance marks an error, so even
         * a null value counts as success.
         */
        static Object wrap(Object value) {
            return value;
        }

        static Throwable exceptionOrNull(Object result) {
            return result instanceof Failure ? ((Failure) result).exception : null;
        }
    }

    private static final class ResultKt {
        static Object createFailure(Throwable exception) {
            return new Failure(exception);
        }
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
