package androidx.core;

/**
 * Lottie's Keyframe: a value that runs from startFrame to endFrame (null: to the end), eased by the
 * cubic bezier ease {x1, y1, x2, y2}, or linearly when ease is null.
 */
public class Keyframe {
    public final LottieComposition composition;
    public Object startValue;
    public Object endValue;
    public final float[] ease;
    public final float startFrame;
    public Float endFrame;

    /** A value that holds for the whole animation. */
    public Keyframe(Object value) {
        // Start and end hold the same object. With no composition, the span runs from progress 0
        // to 1.
        this(null, value, value, null, 0f, null);
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, float[] ease, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.ease = ease;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** Where this keyframe starts, as a share of the composition's frame range. */
    public float getStartProgress() {
        // Example: startFrame 30 in a composition from 0 to 60 gives 0.5.
        return composition == null ? 0f : (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }

    public float getEndProgress() {
        return composition == null || endFrame == null ? 1f : (endFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }

    public int getStartValueInt() {
        // Throws ClassCastException unless the value is a Number.
        return ((Number) startValue).intValue();
    }

    public int getEndValueInt() {
        return ((Number) endValue).intValue();
    }

    /** The eased share of the way for the linear share t: solves x(s) = t, answers y(s). */
    public float interpolate(float t) {
        if (ease == null) {
            return t;
        }
        float low = 0f;
        float high = 1f;
        // Bisection needs x(s) to rise with s, which holds when x1 and x2 lie within 0 to 1. 24
        // halvings narrow s to about one sixteen-millionth.
        for (int i = 0; i < 24; i++) {
            float s = (low + high) / 2;
            if (bezier(s, ease[0], ease[2]) < t) {
                low = s;
            } else {
                high = s;
            }
        }
        return bezier((low + high) / 2, ease[1], ease[3]);
    }

    static float bezier(float s, float p1, float p2) {
        float r = 1 - s;
        // At s 0.5 with p1 0.25 and p2 0.75: 0.09375 + 0.28125 + 0.125 = 0.5.
        return 3 * r * r * s * p1 + 3 * r * s * s * p2 + s * s * s;
    }
}
