/*
 * Relays a task's outcome into a ResultSink as a result, a failure, or a CancellationException.
 */
package tasks;

import java.util.concurrent.CancellationException;

/**
 * Passes the outcome of the task that the continuation returned on to the sink.
 */
public final class ContinuationRunner implements ResultListener, FailureListener, CancelListener {
    public final Continuation continuation;
    public final ResultSink sink;

    public ContinuationRunner(Continuation continuation, ResultSink sink) {
        this.continuation = continuation;
        this.sink = sink;
    }

    @Override
    public void onResult(Object result) {
        sink.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        sink.setException(exception);
    }

    @Override
    public void onCanceled() {
        // trySetException makes a late cancel do nothing, whereas onResult and onFailure throw on
        // an already completed DeferredImpl.
        sink.trySetException(new CancellationException());
    }
}
