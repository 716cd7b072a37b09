// Stands in for ExoPlayer's DRM session event listener and its EventDispatcher.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import androidx.core.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ExoPlayer's, this interface declares no event callbacks, and its dispatcher has no
 * methods that send events, so no listener is ever called.
 */
public interface DrmSessionEventListener {
    /** Holds the listeners, each with its handler; dispatchers made by withParameters share them. */
    final class EventDispatcher {
        public final int windowIndex;
        public final PlayableSource.PeriodId mediaPeriodId;
        public final List<Listener> listeners;

        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        private EventDispatcher(List<Listener> listeners, int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * This stub adds a null handler or listener unchecked, while ExoPlayer checks both.
         */
        public void addEventListener(Handler handler, DrmSessionEventListener listener) {
            listeners.add(new Listener(handler, listener));
        }

        public void removeEventListener(DrmSessionEventListener listener) {
            listeners.removeIf(entry -> entry.listener() == listener);
        }

        public EventDispatcher withParameters(int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
            return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
        }

        public record Listener(Handler handler, DrmSessionEventListener listener) {
        }
    }
}
