/*
 * Declares an empty abstract subclass of BaseIo that adds no members.
 */
package androidx.core;

public abstract class BufferedIoBase extends BaseIo {}
