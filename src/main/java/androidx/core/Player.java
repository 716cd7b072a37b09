package androidx.core;

import android.view.SurfaceView;
import android.view.TextureView;

/**
 * A media player.
 */
public interface Player {
    /**
     * Each view setter here has a matching clear method that takes the same view.
     */
    void setVideoSurfaceView(SurfaceView view);

    void setVideoTextureView(TextureView view);

    void clearVideoSurfaceView(SurfaceView view);

    void clearVideoTextureView(TextureView view);

    /** The commands a player takes. */
    final class Commands {
    }
}
