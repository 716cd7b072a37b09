/*
 * Hands its keyframe list unchanged to the ValueAnimatable constructor, nothing more.
 */
package androidx.core;

import java.util.List;

/** Lottie's AnimatableFloatValue. */
public class FloatAnimatable extends ValueAnimatable {
    public FloatAnimatable(List keyframes) {
        super(keyframes);
    }
}
