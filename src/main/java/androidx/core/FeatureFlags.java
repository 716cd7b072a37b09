/*
 * Holds two static boolean switches, both false until code assigns them.
 */
package androidx.core;

public abstract class FeatureFlags {
    public static boolean enableTracing;
    public static boolean enableLogging;
}
