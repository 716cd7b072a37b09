package androidx.core;

/** Lottie's Repeater under its short name: copies of the shapes before it, offset by a transform. */
public class d22 {
    public final String name;
    public final s8 copies;
    public final s8 offset;
    public final RenderConfig transform;
    public final boolean hidden;

    public d22(String name, s8 copies, s8 offset, RenderConfig transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }
}
