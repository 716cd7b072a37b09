/*
 * Request listener that reports each outcome to the reporter and then calls leave on the dispatch
 * group, once per callback, with success details also passed to an optional result listener.
 */
package androidx.core;

public class RequestCallback implements RequestListener {
    public DispatchGroup runner;
    public ResultListener listener;
    public RequestReporter reporter;

    public RequestCallback(DispatchGroup runner, RequestReporter reporter) {
        // With no result listener, a success is only reported and the group is left.
        this(runner, null, reporter);
    }

    public RequestCallback(DispatchGroup runner, ResultListener listener, RequestReporter reporter) {
        this.runner = runner;
        this.listener = listener;
        this.reporter = reporter;
    }

    @Override
    public void onFailure(String error) {
        this.reporter.reportFailure(error);
        // A failure never reaches the result listener; it is only reported before leave.
        this.runner.leave();
    }

    @Override
    public void onSuccess(String placementId, String signal, Object info) {
        this.reporter.reportSuccess(placementId, signal);
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(placementId, info);
        }
        // leave comes last, after the report and the listener, so the group sees the result only
        // once both have run.
        this.runner.leave();
    }
}
