package androidx.core;

/**
 * {@link Checks} under short names: a checks an argument, g checks state.
 */
public final class yc {
    public static void a(boolean expression) {
        Checks.checkArgument(expression);
    }

    public static void g(boolean expression) {
        Checks.checkState(expression);
    }
}
