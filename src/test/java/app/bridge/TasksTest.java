/*
 * Tests the task jobs run through TaskRunnable: progress futures that complete a request,
 * callables and continuations that complete a DeferredImpl, and success listeners. It also checks
 * how each kind of failure is mapped onto the sink.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import errors.ProcessingException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.ContinuationRunner;
import tasks.DeferredImpl;
import tasks.ExecutorHolder;
import tasks.WrappedExecutionException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Marks the tracker active, runs the progress job on the test thread, and returns the callback
     * for checks on its tracker and listener.
     */
    static ProgressCallback runProgress(TrackedFuture future) {
        ProgressCallback callback = new ProgressCallback(new ProgressTracker(), "request", null, new DeferredImpl());
        callback.tracker.active.set(true);
        new TaskRunnable(0, future, callback).run();
        return callback;
    }

    @Test
    public void finishedProgressCompletesTheRequest() {
        TrackedFuture future = new TrackedFuture();
        // Progress 1.0 completes the request task with the request string and clears the active
        // flag.
        future.set(1.0f);
        ProgressCallback callback = runProgress(future);
        assertEquals(1.0f, callback.tracker.progress, 0f);
        assertEquals("request", ((DeferredImpl) callback.listener).result);
        assertFalse(callback.tracker.active.get());

        // At 0.5 the task stays incomplete, but the active flag is still cleared.
        future.set(0.5f);
        callback = runProgress(future);
        assertFalse(((DeferredImpl) callback.listener).complete);
        assertFalse(callback.tracker.active.get());
        // toString wraps the callback's own string.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, future, callback).toString());
    }

    @Test
    public void failedOrUnfinishedProgressReachesOnFailure() {
        TrackedFuture future = new TrackedFuture();
        IOException error = new IOException("lost");
        // The future's exception reaches the task unchanged.
        future.setException(error);
        assertSame(error, ((DeferredImpl) runProgress(future).listener).exception);

        // A future that never completed fails the task with IllegalStateException naming that
        // future.
        TrackedFuture pending = new TrackedFuture();
        Exception notDone = ((DeferredImpl) runProgress(pending).listener).exception;
        assertTrue(notDone instanceof IllegalStateException);
        assertEquals("Future was expected to be done: " + pending, notDone.getMessage());
    }

    @Test
    public void callableCompletesTheSink() {
        DeferredImpl sink = new DeferredImpl();
        // The callable's result "x" becomes the sink's result.
        new TaskRunnable(13, (Callable) () -> "x", sink).run();
        assertEquals("x", sink.getResult());
    }

    /**
     * A task already completed with the given result.
     */
    static DeferredImpl done(Object result) {
        DeferredImpl task = new DeferredImpl();
        task.setResult(result);
        return task;
    }

    @Test
    public void continuationChainsTheReturnedTask() {
        // The continuation returns a task holding "next", and that result ends up in the runner's
        // sink.
        ContinuationRunner runner = new ContinuationRunner(task -> done("next"), new DeferredImpl());
        new TaskRunnable(10, done(1), runner).run();
        assertEquals("next", ((DeferredImpl) runner.sink).getResult());
    }

    @Test
    public void successListenerReceivesTheResult() {
        Object[] received = new Object[1];
        // With IMMEDIATE the listener has already run when addSuccessListener returns.
        done(5).addSuccessListener(ExecutorHolder.IMMEDIATE, result -> received[0] = result);
        assertEquals(5, received[0]);
    }

    @Test
    public void failuresReachTheSink() {
        // A ProcessingException reaches the sink as is.
        ProcessingException processing = new ProcessingException("model", null);
        DeferredImpl sink = new DeferredImpl();
        new TaskRunnable(13, (Callable) () -> {
            throw processing;
        }, sink).run();
        assertSame(processing, sink.exception);

        IOException io = new IOException("disk");
        sink = new DeferredImpl();
        new TaskRunnable(13, (Callable) () -> {
            throw io;
        }, sink).run();
        // Any other checked exception is wrapped in an internal-error exception, with the original
        // as its cause.
        assertEquals("Internal error has occurred when executing ML Kit tasks", sink.exception.getMessage());
        assertSame(io, sink.exception.getCause());

        // A continuation that returns null fails the sink with NullPointerException.
        ContinuationRunner runner = new ContinuationRunner(task -> null, new DeferredImpl());
        new TaskRunnable(10, done(1), runner).run();
        Exception nothing = ((DeferredImpl) runner.sink).exception;
        assertTrue(nothing instanceof NullPointerException);
        assertEquals("Continuation returned null", nothing.getMessage());

        // A WrappedExecutionException is unwrapped, so the sink gets its cause.
        runner = new ContinuationRunner(task -> {
            throw new WrappedExecutionException(io);
        }, new DeferredImpl());
        new TaskRunnable(10, done(1), runner).run();
        assertSame(io, ((DeferredImpl) runner.sink).exception);
    }
}
