/*
 * When a task completes, a success entry passes itself and the task to a TaskRunnable on its
 * executor. A failure entry instead runs a lambda on its executor that calls the listener while
 * holding the entry's lock. The choice rests only on whether the task's exception is null, not on
 * any completion flag.
 */
package tasks;

import app.bridge.TaskRunnable;

import java.util.concurrent.Executor;

/**
 * One listener of a task and the executor it is called on. The constructor used tells which outcome
 * it hears.
 */
public final class ListenerEntry {
    /**
     * Every failure dispatch of this entry takes this lock, so calls queued on a multi-threaded
     * executor reach the listener one at a time.
     */
    public final Object lock = new Object();
    public final Executor executor;
    public final Object listener;
    /**
     * Both flags false marks the entry made for a cancel listener.
     */
    private final boolean onSuccess;
    private final boolean onFailure;

    public ListenerEntry(Executor executor, ResultListener listener) {
        this(executor, listener, true, false);
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this(executor, listener, false, true);
    }

    public ListenerEntry(Executor executor, CancelListener listener) {
        this(executor, listener, false, false);
    }

    private ListenerEntry(Executor executor, Object listener, boolean onSuccess, boolean onFailure) {
        this.executor = executor;
        this.listener = listener;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    // Tasks here are never canceled, so a cancel listener hears nothing.
    public void onComplete(DeferredImpl task) {
        // A null exception counts as success, so a task completed with a null result still reaches
        // a result listener.
        if (onSuccess && task.exception == null) {
            executor.execute(new TaskRunnable(this, task, 11, false));
        } else if (onFailure && task.exception != null) {
            // The lambda reads task.exception again when the executor runs it, not when it is
            // queued.
            executor.execute(() -> {
                synchronized (lock) {
                    ((FailureListener) listener).onFailure(task.exception);
                }
            });
        }
    }
}
