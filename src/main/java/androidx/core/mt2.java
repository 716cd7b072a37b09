package androidx.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class mt2 {
    public static AnimationVector b(VectorizedFiniteAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return kt2.a(spec, initialValue, targetValue, initialVelocity);
    }

    /**
     * Always returns false for any spec.
     */
    public static boolean a(VectorizedFiniteAnimationSpec spec) {
        return false;
    }

    public static boolean c(VectorizedFiniteAnimationSpec spec) {
        return a(spec);
    }
}
