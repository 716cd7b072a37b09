package androidx.core;

import java.util.List;

/** Lottie's AnimatableValue: the keyframes of one animated property. */
public class ValueAnimatable {
    public final List keyframes;

    public ValueAnimatable(List keyframes) {
        // Stores the caller's own list, so later changes to it show here.
        this.keyframes = keyframes;
    }
}
