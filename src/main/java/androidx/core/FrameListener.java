/*
 * Callback receiving one frame's presentation and release times with its Format and MediaFormat.
 */
package androidx.core;

import android.media.MediaFormat;

public interface FrameListener {
    void onFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
