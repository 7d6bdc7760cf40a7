/*
 * Holds the in-process service's state in memory, reached by the client through ServiceBinder and
 * run on the Scheduler that the host passes in. Apps are keyed by app id, instance ids are made on
 * demand, and conditional properties are keyed by app id plus property name. The maps are
 * concurrent. The started flag is set by AnalyticsHost after construction and guards checkReady.
 */
package analytics;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registered apps, their instance ids and conditional properties in memory.
 */
public final class AnalyticsService implements ScheduledComponent {
    public final Scheduler scheduler;
    public final Map<String, AppInfo> apps = new ConcurrentHashMap<>();
    public final Map<String, Long> instanceIds = new ConcurrentHashMap<>();
    public final Map<String, ConditionalProperty> conditionals = new ConcurrentHashMap<>();
    public List<Runnable> pendingTasks;
    public boolean started;

    public AnalyticsService(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void checkReady() {
        if (!started) {
            throw new IllegalStateException("AnalyticsService is not started");
        }
    }

    @Override
    public void checkAlive() {
        checkReady();
    }

    // The in-memory state is ready as soon as the service is started.
    public void verifyState() {
        checkReady();
    }

    @Override
    public Scheduler scheduler() {
        return scheduler;
    }

    public AppInfo findAppInfo(String packageName) {
        return apps.get(packageName);
    }

    // Gives an app its instance id the first time it is seen.
    public void prepareApp(AppInfo info) {
        // computeIfAbsent is atomic on a ConcurrentHashMap, so two concurrent calls for one app
        // keep a single random id.
        instanceIds.computeIfAbsent(info.appId, appId -> new SecureRandom().nextLong());
    }

    public void registerApp(AppInfo info) {
        apps.put(info.appId, info);
    }

    public void saveConditional(ConditionalProperty property, AppInfo info) {
        // The key joins app id and property name, so "app1" with "level" becomes "app1/level", and
        // a second save under that key replaces the first.
        conditionals.put(info.appId + "/" + property.userProperty.name, property);
    }

    public void removeConditional(ConditionalProperty property, AppInfo info) {
        conditionals.remove(info.appId + "/" + property.userProperty.name);
    }

    public void runPendingTasks() {
        // Tasks run in list order on the calling thread, and the list is emptied only after all of
        // them have run.
        for (Runnable task : pendingTasks) {
            task.run();
        }
        pendingTasks.clear();
    }
}
