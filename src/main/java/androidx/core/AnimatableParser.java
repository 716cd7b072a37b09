package androidx.core;

import com.google.gson.JsonArray;

/** Lottie's AnimatableValueParser: animated floats, integers and colors. */
public final class AnimatableParser {
    /**
     * FLOAT multiplies by scale; INTEGER scales first and then rounds to the nearest int.
     */
    public static final KeyframeParser.ValueParser FLOAT = (json, scale) -> KeyframeParser.number(json) * scale;
    public static final KeyframeParser.ValueParser INTEGER = (json, scale) -> Math.round(KeyframeParser.number(json) * scale);
    /** [r, g, b, a] from 0 to 1 (or to 255) as an ARGB int. */
    public static final KeyframeParser.ValueParser COLOR = (json, scale) -> {
        JsonArray c = json.getAsJsonArray();
        // When the array has only three entries, alpha defaults to 1. The order is then rearranged
        // to a, r, g, b.
        float[] argb = {c.size() > 3 ? c.get(3).getAsFloat() : 1f, c.get(0).getAsFloat(), c.get(1).getAsFloat(), c.get(2).getAsFloat()};
        // Only r, g and b decide the range; alpha is not looked at. For example, [1, 0.5, 0, 1]
        // gives 0xFFFF7F00.
        boolean unit = argb[1] <= 1 && argb[2] <= 1 && argb[3] <= 1;
        int color = 0;
        for (int i = 0; i < 4; i++) {
            // The cast truncates, so 0.5 × 255 becomes 127. A channel above 255 is not clamped,
            // and its high bits mix into the channel before it.
            color = color << 8 | (int) (unit && argb[i] <= 1 ? argb[i] * 255 : argb[i]);
        }
        return color;
    };

    /** A length, scaled by the display density. */
    public static FloatAnimatable parseFloat(JsonStreamReader reader, LottieComposition composition) {
        return parseFloat(reader, composition, true);
    }

    /** A float, scaled by the display density when it is a length (isDp). */
    public static FloatAnimatable parseFloat(JsonStreamReader reader, LottieComposition composition, boolean isDp) {
        return new FloatAnimatable(KeyframeParser.parseAll(reader, composition, isDp ? Utils.dpScale() : 1f, FLOAT));
    }

    public static IntAnimatable parseInteger(JsonStreamReader reader, LottieComposition composition) {
        return new IntAnimatable(KeyframeParser.parseAll(reader, composition, 1f, INTEGER));
    }

    /** A shape's path; each keyframe's value stays its JSON tree ({"c", "v", "i", "o"}). */
    public static ShapeAnimatable parseShapeData(JsonStreamReader reader, LottieComposition composition) {
        // The shape value stays a JSON tree, so scale has no effect on it here.
        return new ShapeAnimatable(KeyframeParser.parseAll(reader, composition, 1f, (json, scale) -> json));
    }

    public static ColorAnimatable parseColor(JsonStreamReader reader, LottieComposition composition) {
        return new ColorAnimatable(KeyframeParser.parseAll(reader, composition, 1f, COLOR));
    }
}
