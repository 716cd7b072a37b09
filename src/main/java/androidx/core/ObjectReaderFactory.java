package androidx.core;

import java.io.EOFException;

public abstract class ObjectReaderFactory {
    public static PathKeyframe readFrom(JsonReader parser, LottieComposition context) throws JsonFormatException, EOFException {
        // animated is true only when A() yields BEGIN_OBJECT, and that flag goes to the keyframe
        // parser.
        boolean animated = parser.A() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe result = KeyframeParser.parse(parser, context, Utils.e(), PathParser.INSTANCE, animated, false);
        return new PathKeyframe(context, result);
    }
}
