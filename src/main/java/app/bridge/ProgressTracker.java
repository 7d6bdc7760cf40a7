/*
 * Logs progress and completes a listener with the request itself.
 */
package app.bridge;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ResultSink;

public final class ProgressTracker {
    public final Object lock = new Object();
    public final AtomicBoolean active = new AtomicBoolean();
    public float progress;

    public void update(boolean running) {
        Log.d("ProgressTracker", "Progress " + progress + (running ? "" : ", finished"));
    }

    /**
     * Only request reaches the listener; options and progress are ignored. A DeferredImpl listener
     * throws if it is already complete.
     */
    public void complete(Object request, Object options, Float progress, ResultSink listener) {
        listener.setResult(request);
    }
}
