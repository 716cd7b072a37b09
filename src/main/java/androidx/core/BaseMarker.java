/*
 * Abstract base with no members; subclasses inherit only its no-argument constructor.
 */
package androidx.core;

public abstract class BaseMarker {
    public BaseMarker() {
        super();
    }

}
