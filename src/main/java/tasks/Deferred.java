/*
 * A task outcome that listeners observe through executors, with getResult for the finished value.
 */
package tasks;

import java.util.concurrent.Executor;

public interface Deferred {
    Deferred addSuccessListener(Executor executor, ResultListener listener);

    Deferred addFailureListener(Executor executor, FailureListener listener);

    Object getResult();
}
