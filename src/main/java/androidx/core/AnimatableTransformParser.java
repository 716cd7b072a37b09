/*
 * Reads a Lottie transform JSON object one key at a time into animatable values and packs them
 * into a RenderConfig. Each key has its own parser and scale, and unknown keys are skipped.
 */
package androidx.core;

/** Lottie's AnimatableTransformParser. */
public final class AnimatableTransformParser {
    /**
     * Reads a transform object: anchor a, position p, scale s (percent), rotation r, opacity o,
     * start and end opacity so and eo, skew sk and skew angle sa.
     */
    public static RenderConfig parse(JsonStreamReader reader, LottieComposition composition) {
        // Every part starts null and stays null when its key is missing. If a key appears twice,
        // the later value replaces the earlier one.
        PathAnimatable anchor = null;
        ValueAnimatable position = null;
        ScaleAnimatable scale = null;
        IntAnimatable opacity = null;
        FloatAnimatable rotation = null;
        FloatAnimatable startOpacity = null;
        FloatAnimatable endOpacity = null;
        FloatAnimatable skew = null;
        FloatAnimatable skewAngle = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    // The anchor and position are lengths, so their values are scaled by
                    // Utils.dpScale() to the display density.
                    anchor = new PathAnimatable(KeyframeParser.parseAll(reader, composition, Utils.dpScale(), PathParser.INSTANCE));
                    break;
                case "p":
                    position = new ValueAnimatable(KeyframeParser.parseAll(reader, composition, Utils.dpScale(), PathParser.INSTANCE));
                    break;
                case "s":
                    // A scale of 0.01 turns percent into a factor: a stored 100 becomes 1.0, and
                    // 50 becomes 0.5.
                    scale = new ScaleAnimatable(KeyframeParser.parseAll(reader, composition, 0.01f, PathParser.INSTANCE));
                    break;
                case "o":
                    opacity = AnimatableParser.parseInteger(reader, composition);
                    break;
                case "r":
                    // Passing false keeps angles, opacities and skew unscaled by the display
                    // density.
                    rotation = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case "so":
                    startOpacity = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case "eo":
                    endOpacity = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case "sk":
                    skew = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case "sa":
                    skewAngle = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                default:
                    // The value of an unknown key is consumed so the next nextName call lands on a
                    // key.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Rotation comes before opacity here, unlike the order of the locals. This argument order
        // must match RenderConfig's constructor.
        return new RenderConfig(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
