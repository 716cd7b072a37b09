package androidx.core;

/** Lottie's ShapePath under its short name: a named, indexed path shape. */
public class b92 {
    public final String name;
    public final int index;
    public final z8 shapePath;
    public final boolean hidden;

    public b92(String name, int index, z8 shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }
}
