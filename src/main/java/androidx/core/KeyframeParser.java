package androidx.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Lottie's KeyframeParser: keyframes read from the JSON tree of an animated value. */
public final class KeyframeParser {
    /** Turns a JSON value into a keyframe value, multiplied by scale where it is a length. */
    public interface ValueParser {
        Object parse(JsonElement json, float scale);
    }

    /**
     * Reads one keyframe: when animated, an object of frame t, start s, end e, hold h and the ease
     * control points o and i (eased alike in every dimension); else a value that holds throughout.
     */
    public static Keyframe parse(JsonStreamReader reader, LottieComposition composition, float scale, ValueParser parser, boolean animated, boolean multiDimensional) {
        JsonElement json = reader.nextValue();
        // The animated branch needs a JSON object; Gson's getAsJsonObject throws
        // IllegalStateException for anything else.
        return animated ? keyframe(json.getAsJsonObject(), composition, scale, parser) : new Keyframe(parser.parse(json, scale));
    }

    /**
     * Reads an animated property ({"k": ...} or the bare value): a list of keyframe objects, each
     * running to the next one's frame and start value, or one value that holds throughout.
     */
    public static List parseAll(JsonStreamReader reader, LottieComposition composition, float scale, ValueParser parser) {
        JsonElement json = reader.nextValue();
        if (json.isJsonObject() && json.getAsJsonObject().has("k")) {
            json = json.getAsJsonObject().get("k");
        }
        List<Keyframe> keyframes = new ArrayList<>();
        // A bare value, an empty array, or an array of numbers (such as [10, 20] for a point) is
        // static, so it becomes one keyframe that holds for all frames.
        if (!json.isJsonArray() || json.getAsJsonArray().isEmpty() || !json.getAsJsonArray().get(0).isJsonObject()) {
            keyframes.add(new Keyframe(parser.parse(json, scale)));
            return keyframes;
        }
        for (JsonElement element : json.getAsJsonArray()) {
            keyframes.add(keyframe(element.getAsJsonObject(), composition, scale, parser));
        }
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe keyframe = keyframes.get(i);
            // Each keyframe ends at the frame where the next one starts.
            keyframe.endFrame = keyframes.get(i + 1).startFrame;
            // An explicit "e" value wins; only a missing one falls back to the next keyframe's
            // start value.
            if (keyframe.endValue == null) {
                keyframe.endValue = keyframes.get(i + 1).startValue;
            }
        }
        // A closing keyframe may carry only its frame.
        if (keyframes.get(keyframes.size() - 1).startValue == null) {
            // This runs after the linking loop, so the closing keyframe's frame has already become
            // the previous keyframe's end frame.
            keyframes.remove(keyframes.size() - 1);
        }
        return keyframes;
    }

    static Keyframe keyframe(JsonObject json, LottieComposition composition, float scale, ValueParser parser) {
        Object start = json.has("s") ? parser.parse(json.get("s"), scale) : null;
        Object end = json.has("e") ? parser.parse(json.get("e"), scale) : null;
        // A hold keyframe jumps rather than eases. Its end value is its start value (see below),
        // and any o and i are ignored.
        boolean hold = json.has("h") && json.get("h").getAsInt() == 1;
        float[] ease = null;
        if (!hold && json.has("o") && json.has("i")) {
            JsonObject out = json.getAsJsonObject("o");
            JsonObject in = json.getAsJsonObject("i");
            // The order is out x, out y, in x, in y, each taken from the first dimension only.
            ease = new float[] {number(out.get("x")), number(out.get("y")), number(in.get("x")), number(in.get("y"))};
        }
        // A keyframe without "t" sits at frame 0.
        float frame = json.has("t") ? json.get("t").getAsFloat() : 0f;
        return new Keyframe(composition, start, hold ? start : end, ease, frame, null);
    }

    /** A number, or the first of an array of them (one per dimension). */
    static float number(JsonElement json) {
        // For example, [0.17, 0.5] gives 0.17.
        return json.isJsonArray() ? json.getAsJsonArray().get(0).getAsFloat() : json.getAsFloat();
    }
}
