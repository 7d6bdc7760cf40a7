/*
 * Fetches this app's instance id from the connected service and hands it to the callback through
 * MeasurementUtils.returnLong, which logs a delivery failure instead of throwing. client.service
 * must be set when the task runs.
 */
package analytics;

import com.google.android.gms.internal.measurement.BundleReceiver;

public final class ServiceTask implements Runnable {
    public final RemoteServiceClient client;
    public final AppInfo info;
    public final BundleReceiver callback;

    // Kind 6, the app instance id, is the only kind here.
    public ServiceTask(RemoteServiceClient client, AppInfo info, BundleReceiver callback, int kind) {
        this.client = client;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((AnalyticsHost) client.host).utils.returnLong(callback, client.service.getAppInstanceId(info));
    }
}
