package androidx.core;

import java.io.EOFException;

/**
 * Reads one shape layer object of name, index, shape data and hidden flag.
 */
public abstract class ShapeLayerParser {
   /**
    * The order here fixes the switch cases below: 0 is nm, 1 ind, 2 ks, 3 hd.
    */
   public static yv0.a FIELD_NAMES = yv0.a.a("nm", "ind", "ks", "hd");

   public static b92 parse(yv0 reader, v21 composition) throws sv0, EOFException {
      boolean hidden = false;
      String name = null;
      int index = 0;

      z8 shapeData;
      boolean nextHidden;
      String nextName;
      // Reads keys until the object ends, and a later duplicate key overwrites an earlier one.
      for(shapeData = null; reader.i(); name = nextName) {
         switch(reader.E(FIELD_NAMES)) {
         case 0:
            nextName = reader.s();
            nextHidden = hidden;
            break;
         case 1:
            index = reader.o();
            nextHidden = hidden;
            nextName = name;
            break;
         case 2:
            shapeData = h9.k(reader, composition);
            nextHidden = hidden;
            nextName = name;
            break;
         case 3:
            nextHidden = reader.k();
            nextName = name;
            break;
         // Unknown keys are skipped so the reader stays in step.
         default:
            reader.G();
            nextHidden = hidden;
            nextName = name;
         }

         hidden = nextHidden;
      }

      // Missing keys keep their defaults: null name, index 0, null shape data, not hidden.
      return new b92(name, index, shapeData, hidden);
   }
}
