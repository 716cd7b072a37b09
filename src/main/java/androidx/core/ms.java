/*
 * a returns normally for null and throws ClassCastException for any non-null argument.
 */
package androidx.core;

public abstract class ms {
    public static void a(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
