/*
 * Animatable point values; the keyframe list is passed to ValueAnimatable unchanged.
 */
package androidx.core;

import java.util.List;

/** Lottie's AnimatablePathValue: points. */
public class PathAnimatable extends ValueAnimatable {
    public PathAnimatable(List keyframes) {
        super(keyframes);
    }
}
