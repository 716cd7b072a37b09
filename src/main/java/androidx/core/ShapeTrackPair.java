package androidx.core;

/**
 * Two color values, each with its own float transform.
 */
public class ShapeTrackPair {
   public final ColorAnimatable first;
   public final FloatAnimatable firstTransform;
   public final ColorAnimatable second;
   public final FloatAnimatable secondTransform;

   /**
    * The argument order differs from the field order: both color values come first, then both
    * transforms.
    */
   public ShapeTrackPair(ColorAnimatable first, ColorAnimatable second, FloatAnimatable firstTransform, FloatAnimatable secondTransform) {
      this.first = first;
      this.second = second;
      this.firstTransform = firstTransform;
      this.secondTransform = secondTransform;
   }
}
