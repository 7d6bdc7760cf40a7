/*
 * Uses a single-thread executor whose thread factory records the thread it makes, so that
 * assertOnWorker can compare against it.
 */
package analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted work in order on one worker thread.
 */
public final class Scheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(this::newWorker);
    private volatile Thread worker;

    /**
     * The thread is a daemon, so it does not keep the process alive. worker stays null until the
     * first post starts it.
     */
    private Thread newWorker(Runnable runnable) {
        Thread thread = new Thread(runnable, "analytics-worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void assertOnWorker() {
        // Before any post, worker is null, so this check throws on every thread.
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from the worker thread");
        }
    }
}
