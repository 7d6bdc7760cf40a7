/*
 * On the worker, runs tasks directly once connected and queues them otherwise. The first queued
 * task starts one connection attempt, guarded by connector.connecting, by posting a TaskRunnable
 * from a new single-thread executor back onto the host's worker. flushQueue then drains the tasks
 * that waited.
 */
package analytics;

import app.bridge.TaskRunnable;

import components.HostedComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the service through its RemoteService, connecting to the in-process ServiceBinder on
 * first use. Tasks wait in a queue until the connection is made.
 */
public final class RemoteServiceClient extends HostedComponent {
    public final ServiceConnector connector = new ServiceConnector(this);
    private final List<Runnable> queue = new ArrayList<>();
    private boolean remoteAvailable;
    public RemoteService service;
    public ExecutorService executor;

    public RemoteServiceClient(AnalyticsHost host) {
        super(host);
    }

    // The flag that callers pass is not needed for this app's info.
    public AppInfo getAppInfo(boolean flag) {
        // Reads the consent string from preferences on every call; it is null when nothing is
        // stored.
        AnalyticsHost analytics = (AnalyticsHost) host;
        return new AppInfo(analytics.context.getPackageName(),
                analytics.preferences.getPrefs().getString("dma_consent_settings", null));
    }

    public void enqueue(Runnable task) {
        assertOnWorker();
        // Three calls before connecting queue three tasks but start only one attempt, because the
        // second and third find connecting already set.
        if (isConnected()) {
            task.run();
            return;
        }
        queue.add(task);
        if (!connector.connecting) {
            connector.connecting = true;
            RemoteService binder = ((AnalyticsHost) host).binder;
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> host.scheduler().post(new TaskRunnable(connector, binder)));
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isRemoteAvailable() {
        return remoteAvailable;
    }

    public boolean isEnabled() {
        // Measurement counts as enabled when "measurement_enabled" has never been stored.
        return ((AnalyticsHost) host).preferences.getPrefs().getBoolean("measurement_enabled", true);
    }

    public void onServiceBound() {
        remoteAvailable = true;
    }

    public void flushQueue() {
        // Runs queued tasks in order on the caller's thread and clears the queue only after the
        // last one.
        for (Runnable task : queue) {
            task.run();
        }
        queue.clear();
    }
}
