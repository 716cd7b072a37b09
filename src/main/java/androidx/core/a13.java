package androidx.core;

/** The delegate that an f1 holds. */
public interface a13 {
}
