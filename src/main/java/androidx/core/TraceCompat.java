package androidx.core;

import android.os.Build.VERSION_CODES;
import android.os.Trace;

/** {@link Trace}-related APIs. */
public abstract class TraceCompat {

  /**
   * Begins a trace section with the given {@code sectionName} if the Android version supports
   * tracing.
   *
   * <p>This does nothing if called on a pre-Android 4.3 system (pre API 18).
   */
  public static void beginTraceIfSupported(String sectionName) {
    if (DeviceInfo.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
      beginSection(sectionName);
    }
  }

  /**
   * Ends the most recent trace section if the Android version supports tracing.
   *
   * <p>This does nothing if called on a pre-Android 4.3 system (pre API 18).
   */
  public static void endTraceIfSupported() {
    if (DeviceInfo.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
      endSection();
    }
  }

  /**
   * Calls Trace directly with no version check, so use it only on API 18 and above.
   */
  public static void beginSection(String sectionName) {
    Trace.beginSection(sectionName);
  }

  /**
   * Must pair with an earlier beginSection on the same thread.
   */
  public static void endSection() {
    Trace.endSection();
  }
}
