package androidx.core;

import java.util.List;

/** Lottie's AnimatableFloatValue under its short name. */
public class s8 extends FloatAnimatable {
    public s8(List keyframes) {
        super(keyframes);
    }
}
