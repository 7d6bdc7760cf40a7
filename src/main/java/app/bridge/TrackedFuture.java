/*
 * Blocks callers of get on this object's monitor until set or setException stores a value and
 * wakes them.
 */
package app.bridge;

import java.util.concurrent.ExecutionException;

/**
 * Done once value holds the result or a Failure.
 */
public final class TrackedFuture implements CallbackFuture {
    /**
     * volatile lets isDone read the value without taking the lock.
     */
    public volatile Object value;

    public synchronized void set(Object result) {
        value = result;
        notifyAll();
    }

    public synchronized void setException(Throwable cause) {
        value = new Failure(cause);
        notifyAll();
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Loops because wait can return without a notify. A stored Failure is rethrown as
        // ExecutionException.
        while (value == null) {
            wait();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return value;
    }
}
