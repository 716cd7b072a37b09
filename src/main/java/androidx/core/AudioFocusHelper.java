/*
 * Creates an AudioFocusRequest.Builder pre-filled from an existing request, so a modified copy can
 * be built.
 */
package androidx.core;

import android.media.AudioFocusRequest;

public abstract class AudioFocusHelper {
    public static AudioFocusRequest.Builder newBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
