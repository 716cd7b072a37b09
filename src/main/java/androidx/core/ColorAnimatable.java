/*
 * Passes the color keyframes unchanged to ValueAnimatable and adds no behavior.
 */
package androidx.core;

import java.util.List;

/** Lottie's AnimatableColorValue: ARGB ints. */
public class ColorAnimatable extends ValueAnimatable {
    public ColorAnimatable(List keyframes) {
        super(keyframes);
    }
}
