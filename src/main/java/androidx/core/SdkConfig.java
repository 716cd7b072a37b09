package androidx.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * The signals collected per placement for an SDK key, and the last collection error.
 */
public class SdkConfig implements RequestReporter {
    public final SdkKey key;
    /**
     * Concurrent, because results for several placements may arrive at the same time.
     */
    private final Map<String, String> signals = new ConcurrentHashMap<>();
    /**
     * Volatile so that report sees the latest failure; only the last error is kept.
     */
    private volatile String error;

    public SdkConfig(SdkKey key) {
        this.key = key;
    }

    @Override
    public void reportSuccess(String placementId, String signal) {
        signals.put(placementId, signal);
    }

    @Override
    public void reportFailure(String error) {
        this.error = error;
    }

    /** Hands the signals to the listener, or the error when a request failed and none came. */
    public void report(InitListener listener) {
        // Any collected signal wins: failure is reported only when no signal arrived at all.
        if (signals.isEmpty() && error != null) {
            listener.onSignalsCollectionFailed(error);
        } else {
            // Example: signals {a=x} are reported as {"a":"x"}.
            listener.onSignalsCollected(new JSONObject(signals).toString());
        }
    }
}
