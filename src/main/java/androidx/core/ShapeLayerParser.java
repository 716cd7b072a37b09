/*
 * Streams Lottie shape JSON into model objects, matching each known key through a
 * JsonStreamReader.Options table and skipping any other key. parseShapePath collects name, index,
 * shape data and hidden flag into a ShapePath. parseShapeStroke reads color, width, opacity, cap,
 * join, miter limit, hidden flag and a dash array into a ShapeStroke. Both expect the reader to be
 * positioned inside an object and leave closing that object to the caller.
 */
package androidx.core;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads one shape layer object of name, index, shape data and hidden flag, and (second parse) one
 * shape stroke.
 */
public abstract class ShapeLayerParser {
   /**
    * selectName returns positions in this order: 0 name, 1 index, 2 shape data, 3 hidden.
    */
   public static JsonStreamReader.Options FIELD_NAMES = JsonStreamReader.Options.of("nm", "ind", "ks", "hd");

   public static ShapePath parseShapePath(JsonStreamReader reader, LottieComposition composition) throws JsonParseException, EOFException {
      boolean hidden = false;
      String name = null;
      int index = 0;

      ShapeAnimatable shapeData;
      boolean nextHidden;
      String nextName;
      // name and hidden are carried through nextName and nextHidden, and each branch copies the
      // unchanged value back, so only the matched key changes. Missing keys keep their defaults:
      // null name, index 0, null shape data and not hidden.
      for(shapeData = null; reader.hasNext(); name = nextName) {
         switch(reader.selectName(FIELD_NAMES)) {
         case 0:
            nextName = reader.nextString();
            nextHidden = hidden;
            break;
         case 1:
            index = reader.nextInt();
            nextHidden = hidden;
            nextName = name;
            break;
         case 2:
            shapeData = AnimatableParser.parseShapeData(reader, composition);
            nextHidden = hidden;
            nextName = name;
            break;
         case 3:
            nextHidden = reader.nextBoolean();
            nextName = name;
            break;
         // Unknown keys have their value skipped so the reader stays aligned on the next name.
         default:
            reader.skipValue();
            nextHidden = hidden;
            nextName = name;
         }

         hidden = nextHidden;
      }

      return new ShapePath(name, index, shapeData, hidden);
   }

   /**
    * selectName returns positions in this order: 0 name, 1 color, 2 width, 3 opacity, 4 line cap,
    * 5 line join, 6 miter limit, 7 hidden, 8 dash array.
    */
   public static final JsonStreamReader.Options NAMES = JsonStreamReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
   /**
    * These are the keys inside each dash array entry: n holds the entry's role and v its value.
    */
   public static final JsonStreamReader.Options PROPERTY_NAMES = JsonStreamReader.Options.of("n", "v");

   public static ShapeStroke parseShapeStroke(JsonStreamReader reader, LottieComposition composition) throws JsonParseException, EOFException {
      String name = null;
      ColorAnimatable color = null;
      FloatAnimatable width = null;
      IntAnimatable opacity = null;
      FloatAnimatable offset = null;
      ShapeStroke.LineCap lineCapType = null;
      ShapeStroke.LineJoin lineJoinType = null;
      float miterLimit = 0.0f;
      boolean hidden = false;
      List<FloatAnimatable> dashPattern = new ArrayList<FloatAnimatable>();
      while (reader.hasNext()) {
         int index = reader.selectName(NAMES);
         switch (index) {
            case 0: {
               name = reader.nextString();
               break;
            }
            case 1: {
               color = AnimatableParser.parseColor(reader, composition);
               break;
            }
            case 2: {
               width = AnimatableParser.parseFloat(reader, composition);
               break;
            }
            case 3: {
               opacity = AnimatableParser.parseInteger(reader, composition);
               break;
            }
            case 4: {
               // Cap codes are one-based: 1 selects the first LineCap constant and 2 the second. A
               // code of 0, or one past the last constant, throws ArrayIndexOutOfBoundsException.
               lineCapType = ShapeStroke.LineCap.values()[reader.nextInt() - 1];
               break;
            }
            case 5: {
               // Join codes are one-based in the same way as cap codes.
               lineJoinType = ShapeStroke.LineJoin.values()[reader.nextInt() - 1];
               break;
            }
            case 6: {
               miterLimit = (float) reader.nextDouble();
               break;
            }
            case 7: {
               hidden = reader.nextBoolean();
               break;
            }
            case 8: {
               // Each array element is an object with a role and a value. Role o sets the dash
               // offset, while d or g append to the dash pattern in array order.
               reader.beginArray();
               while (reader.hasNext()) {
                  reader.beginObject();
                  String propertyName = null;
                  FloatAnimatable propertyValue = null;
                  while (reader.hasNext()) {
                     int n = reader.selectName(PROPERTY_NAMES);
                     switch (n) {
                        case 0: {
                           propertyName = reader.nextString();
                           break;
                        }
                        case 1: {
                           propertyValue = AnimatableParser.parseFloat(reader, composition);
                           break;
                        }
                        // Here both the unmatched name and its value are skipped.
                        default: {
                           reader.skipName();
                           reader.skipValue();
                        }
                     }
                  }
                  reader.endObject();
                  // A switch on a String throws NullPointerException when propertyName is null, so
                  // an entry without n fails here. Roles other than o, d and g are ignored.
                  switch (propertyName) {
                     case "o": {
                        offset = propertyValue;
                        break;
                     }
                     case "d":
                     case "g": {
                        // The composition is marked as using dashes as soon as one dash or gap
                        // entry is seen.
                        composition.setHasDashPattern(true);
                        dashPattern.add(propertyValue);
                     }
                  }
               }
               reader.endArray();
               // A single dash value is used for both the dash and the gap.
               if (dashPattern.size() == 1) {
                  // For example, a lone d of 4 becomes the pattern [4, 4]; two or more entries are
                  // kept as given.
                  dashPattern.add(dashPattern.get(0));
               }
               break;
            }
            default: {
               reader.skipValue();
            }
         }
      }
      // An absent opacity becomes a single static keyframe of 100; the other absent fields stay
      // null, zero or false.
      IntAnimatable resolvedOpacity = opacity;
      if (opacity == null) {
         resolvedOpacity = new IntAnimatable(Collections.singletonList(new Keyframe(100)));
      }
      // dashPattern is empty when the d array is missing or holds no d or g entries.
      return new ShapeStroke(name, offset, dashPattern, color, resolvedOpacity, width, lineCapType, lineJoinType, miterLimit, hidden);
   }
}
