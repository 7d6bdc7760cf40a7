/*
 * A result that can be polled with isDone or awaited with get.
 */
package app.bridge;

import java.util.concurrent.ExecutionException;

public interface CallbackFuture {
    boolean isDone();

    Object get() throws InterruptedException, ExecutionException;
}
