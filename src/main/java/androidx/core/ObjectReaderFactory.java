package androidx.core;

import com.google.gson.stream.JsonToken;
import java.io.EOFException;

public abstract class ObjectReaderFactory {
    public static PathKeyframe readFrom(JsonStreamReader parser, LottieComposition context) throws JsonParseException, EOFException {
        // animated is true only when peek() yields BEGIN_OBJECT, and that flag goes to the keyframe
        // parser.
        boolean animated = parser.peek() == JsonToken.BEGIN_OBJECT;
        Keyframe result = KeyframeParser.parse(parser, context, Utils.dpScale(), PathParser.INSTANCE, animated, false);
        return new PathKeyframe(context, result);
    }
}
