/*
 * Holds static default bodies for a finite vectorized Compose animation spec. The end velocity
 * comes from VectorizedAnimationSpec's default implementation, and isInfinite always returns
 * false.
 */
package androidx.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class VectorizedFiniteAnimationSpecDefaults {
    public static AnimationVector getEndVelocity(VectorizedFiniteAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return VectorizedAnimationSpec.DefaultImpls.getEndVelocity(spec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfinite(VectorizedFiniteAnimationSpec spec) {
        return false;
    }

    /**
     * Forwards to isInfinite, so it returns false for any spec.
     */
    public static boolean accessIsInfinite(VectorizedFiniteAnimationSpec spec) {
        return isInfinite(spec);
    }
}
