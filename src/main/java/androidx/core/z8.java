package androidx.core;

import java.util.List;

/** Lottie's AnimatableShapeValue under its short name. */
public class z8 extends ValueAnimatable {
    public z8(List keyframes) {
        super(keyframes);
    }
}
