package androidx.core;

/** Base of the list function parts. */
public abstract class AbstractListBase {
}
