/*
 * Hands its keyframe list unchanged to the ValueAnimatable constructor, nothing more.
 */
package androidx.core;

import java.util.List;

/** Lottie's AnimatableIntegerValue. */
public class IntAnimatable extends ValueAnimatable {
    public IntAnimatable(List keyframes) {
        super(keyframes);
    }
}
