// Stands in for ExoPlayer's DRM session event listener (obfuscated drm.e) and its dispatcher e.a.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import androidx.core.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface e {
    /** Holds the listeners, each with its handler; dispatchers made by u share them. */
    final class a {
        public final int windowIndex;
        public final PlayableSource.PeriodId mediaPeriodId;
        public final List<Listener> listeners;

        public a() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        private a(List<Listener> listeners, int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void g(Handler handler, e listener) {
            listeners.add(new Listener(handler, listener));
        }

        public void t(e listener) {
            listeners.removeIf(entry -> entry.listener() == listener);
        }

        public a u(int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
            return new a(listeners, windowIndex, mediaPeriodId);
        }

        public record Listener(Handler handler, e listener) {
        }
    }
}
