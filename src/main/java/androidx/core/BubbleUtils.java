package androidx.core;

import android.app.Notification;

/**
 * Helper for accessing features in {@link android.app.Notification.BubbleMetadata.Builder}.
 */
public abstract class BubbleUtils {

  /**
   * Creates a new BubbleMetadata.Builder instance.
   *
   * @return BubbleMetadata.Builder
   */
  public static Notification.BubbleMetadata.Builder newBubbleMetadataBuilder() {
    // The no-argument BubbleMetadata.Builder constructor needs API 29, so callers must check the
    // SDK level first.
    return new Notification.BubbleMetadata.Builder();
  }
}
