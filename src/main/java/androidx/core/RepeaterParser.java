package androidx.core;

import java.io.EOFException;

public abstract class RepeaterParser {

    /**
     * Case numbers in parse() are positions in this list; reordering the names changes which value
     * each key fills.
     */
    public static final JsonStreamReader.Options NAMES = JsonStreamReader.Options.of("nm", "c", "o", "tr", "hd");

    /**
     * Keys absent from the input leave their value null and hd false. Keys not in NAMES go to
     * reader.skipValue().
     */
    public static Repeater parse(JsonStreamReader reader, LottieComposition composition) throws JsonParseException, EOFException {
        String name = null;
        FloatAnimatable copies = null;
        FloatAnimatable offset = null;
        RenderConfig transform = null;
        boolean hd = false;

        // The reader must already be inside the object; this loop neither begins nor ends it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    copies = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case 4:
                    hd = reader.nextBoolean();
                    break;
                default:
                    // Skipping moves the reader past an unknown key's whole value, keeping it in
                    // step.
                    reader.skipValue();
            }
        }

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        return new Repeater(name, copies, offset, transform, hd);
    }
}
