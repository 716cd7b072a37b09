package androidx.core;

/** The status handed to an ms2 callback. */
public interface vr {
}
