package androidx.core;

/** Lottie's TransformKeyframeAnimation: animates a layer by its transform. */
public class TransformAnimation {
    public final RenderConfig transform;

    /**
     * Keeps the given config; the final field is never reassigned.
     */
    public TransformAnimation(RenderConfig transform) {
        this.transform = transform;
    }
}
