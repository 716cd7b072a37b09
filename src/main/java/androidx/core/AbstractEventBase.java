/*
 * Empty abstract base class with no fields, methods or behaviour.
 */
package androidx.core;

public abstract class AbstractEventBase {}
