/*
 * Holds only a nested Listener whose onError receives an ErrorInfo.
 */
package androidx.core;

public interface ErrorHandler {

    interface Listener {
        void onError(ErrorInfo errorInfo);
    }
}
