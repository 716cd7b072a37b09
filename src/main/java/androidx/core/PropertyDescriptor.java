package androidx.core;

/**
 * Adds const and lateinit queries on top of mw0.
 */
public interface PropertyDescriptor extends mw0 {

    boolean isConst();

    boolean isLateinit();

    interface a extends pw0 {

    }

}
