package androidx.core;

/** Base of the buffered I/O parts. */
public abstract class BaseIo {
}
