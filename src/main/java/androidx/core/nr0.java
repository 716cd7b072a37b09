package androidx.core;

import kotlinx.coroutines.NodeList;

/** A job state not yet complete: whether it is active, and its list of handlers (d). */
public interface nr0 {
    boolean isActive();

    NodeList d();
}
