/*
 * Sends a long back to a BundleReceiver as a Bundle, under the key "result".
 */
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import components.HostedComponent;

public final class MeasurementUtils extends HostedComponent {
    public MeasurementUtils(AnalyticsHost host) {
        super(host);
    }

    public void returnLong(BundleReceiver callback, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("result", value);
        try {
            // A RemoteException is only logged as a warning, so the caller never learns that the
            // value did not arrive.
            callback.send(bundle);
        } catch (RemoteException e) {
            ((AnalyticsHost) host).log.warnings.logWith(e, "Error returning long value to wrapper");
        }
    }
}
