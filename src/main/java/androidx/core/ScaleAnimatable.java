package androidx.core;

import java.util.List;

/** Lottie's AnimatableScaleValue: x and y factors as a point. */
public class ScaleAnimatable extends ValueAnimatable {
    public ScaleAnimatable(List keyframes) {
        // Keyframe values are points whose x and y are the two scale factors.
        super(keyframes);
    }
}
