/*
 * Abstract base whose constructor stores the given delegate in field a.
 */
package androidx.core;

public abstract class f1 {

    public a13 a;

    public f1(a13 delegate) {
        this.a = delegate;
    }
}
