/*
 * Adapts AnalyticsService to RemoteService so that the client can call it directly.
 */
package analytics;

import app.bridge.TaskRunnable;

/**
 * The service's side of RemoteService, in this process.
 */
public final class ServiceBinder implements RemoteService {
    public final AnalyticsService service;

    public ServiceBinder(AnalyticsService service) {
        this.service = service;
    }

    // Answered at once: the client calls on the worker that the service shares.
    @Override
    public long getAppInstanceId(AppInfo info) {
        // prepareApp guarantees the entry exists, so get never yields null and the unboxing cannot
        // throw.
        service.prepareApp(info);
        return service.instanceIds.get(info.appId);
    }

    @Override
    public void setConsent(AppInfo info) {
        // Consent is not applied inline; it is posted to the service's scheduler as a
        // TaskRunnable.
        service.scheduler().post(new TaskRunnable(this, info));
    }
}
