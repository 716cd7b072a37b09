package androidx.core;

/**
 * Holder for a session-attach hook whose body is empty.
 */
public abstract class DrmSessionHelper {
   /**
    * Does nothing with any argument.
    */
   public static void attachSession(com.google.android.exoplayer2.drm.e session, int index, PlayableSource.PeriodId info) {
   }
}
