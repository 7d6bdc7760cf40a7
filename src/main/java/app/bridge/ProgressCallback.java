/*
 * Ties a request and its options to a ProgressTracker and a result listener.
 */
package app.bridge;

import tasks.ResultSink;

public final class ProgressCallback {
    public final ProgressTracker tracker;
    public final Object request;
    public final Object options;
    public final ResultSink listener;

    public ProgressCallback(ProgressTracker tracker, Object request, Object options, ResultSink listener) {
        this.tracker = tracker;
        this.request = request;
        this.options = options;
        this.listener = listener;
    }

    /**
     * Clears the tracker's active flag first, then fails the listener. An Error or other
     * non-Exception Throwable is wrapped in RuntimeException, because the sink takes Exceptions.
     */
    public void onFailure(Throwable error) {
        tracker.active.set(false);
        listener.setException(error instanceof Exception ? (Exception) error : new RuntimeException(error));
    }
}
