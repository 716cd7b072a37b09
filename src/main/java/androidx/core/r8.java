package androidx.core;

import java.util.List;

/** Lottie's AnimatableColorValue under its short name. */
public class r8 extends ColorAnimatable {
    public r8(List keyframes) {
        super(keyframes);
    }
}
