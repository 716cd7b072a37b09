package androidx.core;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to a media source's load events.
 */
public interface MediaEventListener {
    /**
     * Holds the listeners, each with the handler it is told on, for one window and period. Every
     * dispatcher made by withParameters shares the listeners of the one it came from.
     */
    final class Dispatcher {
        public final int windowIndex;
        public final PlayableSource.PeriodId mediaPeriodId;
        public final long mediaTimeOffsetMs;
        public final List<Listener> listeners;

        public Dispatcher() {
            // A CopyOnWriteArrayList lets listeners be added or removed while events are being
            // dispatched, without ConcurrentModificationException.
            this(new CopyOnWriteArrayList<>(), 0, null, 0);
        }

        private Dispatcher(List<Listener> listeners, int windowIndex, PlayableSource.PeriodId mediaPeriodId,
                           long mediaTimeOffsetMs) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = mediaTimeOffsetMs;
        }

        public Dispatcher withParameters(int windowIndex, PlayableSource.PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            // The new dispatcher shares this listener list, so add and remove on either one affect
            // both.
            return new Dispatcher(listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
        }

        public void add(Handler handler, MediaEventListener listener) {
            // Duplicates are kept. Adding the same listener twice gives two entries and two calls
            // per event.
            listeners.add(new Listener(handler, listener));
        }

        public void remove(MediaEventListener listener) {
            // Entries match by identity. Every entry for the listener goes, whatever its handler.
            listeners.removeIf(entry -> entry.listener() == listener);
        }

        public record Listener(Handler handler, MediaEventListener listener) {
        }
    }
}
