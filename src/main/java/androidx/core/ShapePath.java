/*
 * An immutable value that holds a path's animated geometry, its name, its index and its hidden
 * flag.
 */
package androidx.core;

/** Lottie's ShapePath: a named, indexed path shape. */
public class ShapePath {
    public final String name;
    public final int index;
    /**
     * Keyframes of the path's outline.
     */
    public final ShapeAnimatable shapePath;
    public final boolean hidden;

    public ShapePath(String name, int index, ShapeAnimatable shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }
}
