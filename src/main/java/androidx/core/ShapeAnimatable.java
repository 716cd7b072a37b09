/*
 * Holds the keyframes of an animated shape and passes them to ValueAnimatable unchanged.
 */
package androidx.core;

import java.util.List;

/** Lottie's AnimatableShapeValue. */
public class ShapeAnimatable extends ValueAnimatable {
    public ShapeAnimatable(List keyframes) {
        super(keyframes);
    }
}
