package androidx.core;

/** Lottie's AnimatableValueParser under its short name. */
public final class h9 {
    /** A shape's path; each keyframe's value stays its JSON tree ({"c", "v", "i", "o"}). */
    public static z8 k(JsonStreamReader reader, LottieComposition composition) {
        return new z8(KeyframeParser.parseAll(reader, composition, 1f, (json, scale) -> json));
    }

    /** A float, scaled by the display density when it is a length (isDp). */
    public static s8 f(JsonStreamReader reader, LottieComposition composition, boolean isDp) {
        return new s8(KeyframeParser.parseAll(reader, composition, isDp ? Utils.e() : 1f, AnimatableParser.FLOAT));
    }
}
