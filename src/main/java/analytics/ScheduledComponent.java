/*
 * What hosted parts need from their host: a liveness check and the shared Scheduler.
 */
package analytics;

public interface ScheduledComponent {
    void checkAlive();

    Scheduler scheduler();
}
