package androidx.core;

/**
 * Single-method interface; implementations decide the argument types and the result.
 */
public interface f51 {
    Object a(Object mediaFile, Options endpoint);
}
