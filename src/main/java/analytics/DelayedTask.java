/*
 * Base class whose subclasses supply fire(); scheduledAt marks a pending run.
 */
package analytics;

public abstract class DelayedTask {
    // 0 while nothing is pending.
    public long scheduledAt;

    public abstract void fire();
}
