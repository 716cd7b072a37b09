package androidx.core;

/** Lottie's Repeater: copies of the shapes before it, offset by a transform. */
public class Repeater {
    public final String name;
    public final FloatAnimatable copies;
    public final FloatAnimatable offset;
    public final RenderConfig transform;
    public final boolean hidden;

    /**
     * When its key was missing from the parsed JSON, any field may be null and hidden is false.
     */
    public Repeater(String name, FloatAnimatable copies, FloatAnimatable offset, RenderConfig transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }
}
