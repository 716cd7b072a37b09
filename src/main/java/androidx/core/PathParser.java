/*
 * A shared, stateless parser that turns a two-element JSON array into a PointF, multiplying each
 * coordinate by scale.
 */
package androidx.core;

import android.graphics.PointF;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** Lottie's PathParser: a point [x, y], scaled. */
public final class PathParser implements KeyframeParser.ValueParser {
    public static final PathParser INSTANCE = new PathParser();

    @Override
    public Object parse(JsonElement json, float scale) {
        JsonArray point = json.getAsJsonArray();
        // Elements after the second are ignored; [10, 20] at scale 2 gives (20, 40).
        return new PointF(point.get(0).getAsFloat() * scale, point.get(1).getAsFloat() * scale);
    }
}
