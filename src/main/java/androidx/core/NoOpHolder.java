/*
 * An abstract holder whose only static method, noop, does nothing.
 */
package androidx.core;

public abstract class NoOpHolder {
    public static void noop() {
    }
}
