package androidx.core;

/**
 * Empty abstract subclass of b82, adding nothing.
 */
public abstract class BaseConfig extends b82 {
}
