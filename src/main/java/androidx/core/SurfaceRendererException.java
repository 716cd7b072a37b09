/*
 * Codec exception that also records the surface's identity hash and whether the surface was valid;
 * a null surface counts as valid and hashes to 0.
 */
package androidx.core;

import android.view.Surface;

public class SurfaceRendererException extends CodecDecoderException {
    public final int surfaceId;
    public final boolean surfaceValid;

    public SurfaceRendererException(Throwable cause, MediaCodecInfo codecInfo, Surface surface) {
        super(cause, codecInfo);
        this.surfaceId = System.identityHashCode(surface);
        this.surfaceValid = surface == null || surface.isValid();
    }
}
