package androidx.core;

/**
 * Two r8 values, each with its own s8 transform.
 */
public class ShapeTrackPair {
   public final r8 first;
   public final s8 firstTransform;
   public final r8 second;
   public final s8 secondTransform;

   /**
    * The argument order differs from the field order: both r8 values come first, then both
    * transforms.
    */
   public ShapeTrackPair(r8 first, r8 second, s8 firstTransform, s8 secondTransform) {
      this.first = first;
      this.second = second;
      this.firstTransform = firstTransform;
      this.secondTransform = secondTransform;
   }
}
