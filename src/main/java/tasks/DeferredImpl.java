/*
 * A one-shot result holder. Exactly one of setResult, setException or trySetException completes
 * it. Each listener runs once, whether it was added before or after completion, and both listener
 * kinds share one list.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DeferredImpl implements Deferred, ResultSink {
    public final List<ListenerEntry> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    @Override
    public Deferred addSuccessListener(Executor executor, ResultListener listener) {
        return add(new ListenerEntry(executor, listener));
    }

    @Override
    public Deferred addFailureListener(Executor executor, FailureListener listener) {
        return add(new ListenerEntry(executor, listener));
    }

    /**
     * A listener added after completion fires at once, because notifyListeners runs right after
     * the add.
     */
    private Deferred add(ListenerEntry entry) {
        synchronized (this) {
            listeners.add(entry);
        }
        notifyListeners();
        return this;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A stored failure surfaces as a WrappedExecutionException around the exception.
            throw new WrappedExecutionException(exception);
        }
        return result;
    }

    @Override
    public void setResult(Object result) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        notifyListeners();
    }

    @Override
    public void setException(Exception exception) {
        // A second completion throws here, while trySetException would just return false.
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public boolean trySetException(Exception exception) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        notifyListeners();
        return true;
    }

    /**
     * Before completion this does nothing. After it, the method snapshots and clears the list
     * under the lock, then calls listeners with the lock released, so no entry is notified twice.
     */
    public void notifyListeners() {
        List<ListenerEntry> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ListenerEntry entry : ready) {
            entry.onComplete(this);
        }
    }
}
