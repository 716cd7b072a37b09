package androidx.core;

import java.util.List;

/** Lottie's AnimatableValue of points under its short name. */
public class g9 extends ValueAnimatable {
    public g9(List keyframes) {
        super(keyframes);
    }
}
