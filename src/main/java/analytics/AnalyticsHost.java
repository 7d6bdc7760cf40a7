/*
 * Builds the analytics parts from an Android Context and gives each one a reference back to this
 * host, which acts as their ScheduledComponent. The parts reach the host's preferences, log and
 * other parts by casting their host field. They share one Scheduler with the in-process
 * AnalyticsService, so client and service work run in turn on a single worker thread. The static
 * ensure methods let callers check a part before using it.
 */
package analytics;

import android.content.Context;

import components.HostedComponent;

/**
 * Creates and starts the analytics parts, the in-process service among them.
 */
public final class AnalyticsHost implements ScheduledComponent {
    public final Context context;
    public final AnalyticsLog log = new AnalyticsLog();
    public final AnalyticsPreferences preferences;
    public final SessionManager sessionStore;
    public final MeasurementUtils utils;
    public final AnalyticsRecorder recorder;
    public final ServiceBinder binder;
    private final Scheduler scheduler = new Scheduler();
    private final RemoteServiceClient client;
    private boolean started;

    /**
     * Order matters here. The context is set before AnalyticsPreferences reads it, and the binder
     * wraps the service built just above. The started flags are raised only once every part
     * exists.
     */
    public AnalyticsHost(Context context) {
        this.context = context;
        preferences = new AnalyticsPreferences(this);
        sessionStore = new SessionManager(this);
        utils = new MeasurementUtils(this);
        recorder = new AnalyticsRecorder(this);
        client = new RemoteServiceClient(this);
        AnalyticsService service = new AnalyticsService(scheduler);
        binder = new ServiceBinder(service);
        for (HostedComponent part : new HostedComponent[] {preferences, sessionStore, utils, recorder, client}) {
            part.started = true;
        }
        service.started = true;
        started = true;
    }

    @Override
    public void checkAlive() {
        if (!started) {
            throw new IllegalStateException("AnalyticsHost is not started");
        }
    }

    @Override
    public Scheduler scheduler() {
        return scheduler;
    }

    public RemoteServiceClient serviceClient() {
        return client;
    }

    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Throws when the component is null, or when its started flag is still false, and names its
     * class.
     */
    public static void ensureStarted(HostedComponent component) {
        ensureCreated(component);
        if (!component.started) {
            throw new IllegalStateException("Component not initialized: " + component.getClass().getSimpleName());
        }
    }

    public static void ensureActive(HostedComponent component) {
        ensureStarted(component);
    }
}
