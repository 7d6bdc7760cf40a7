/*
 * Base class for parts of a host. assertOnWorker delegates to the host's Scheduler, and
 * assertActive throws until the host sets started, which AnalyticsHost does after building all
 * parts.
 */
package components;

import analytics.ScheduledComponent;

/**
 * A part of a host, started by it, that does its work on the host's worker.
 */
public abstract class HostedComponent {
    public final ScheduledComponent host;
    public boolean started;

    public HostedComponent(ScheduledComponent host) {
        this.host = host;
    }

    public void assertOnWorker() {
        host.scheduler().assertOnWorker();
    }

    public void assertActive() {
        if (!started) {
            throw new IllegalStateException("Not initialized: " + getClass().getSimpleName());
        }
    }
}
