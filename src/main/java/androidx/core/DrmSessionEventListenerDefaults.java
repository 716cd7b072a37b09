package androidx.core;

/**
 * The default of a DRM session event listener's session-acquired callback: its body is empty.
 */
public abstract class DrmSessionEventListenerDefaults {
   /**
    * Does nothing with any argument.
    */
   public static void onDrmSessionAcquired(com.google.android.exoplayer2.drm.DrmSessionEventListener listener, int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
   }
}
