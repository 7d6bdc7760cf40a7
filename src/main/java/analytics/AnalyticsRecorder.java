/*
 * Holds trigger URIs that callers add to the live list returned by pendingTriggerUris. On the
 * worker, it turns them into stored trigger times that AnalyticsPreferences.getTriggerTimes reads
 * back.
 */
package analytics;

import android.content.SharedPreferences;

import components.HostedComponent;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsRecorder extends HostedComponent {
    private final List<TriggerUri> pending = new ArrayList<>();

    public AnalyticsRecorder(AnalyticsHost host) {
        super(host);
    }

    public List<TriggerUri> pendingTriggerUris() {
        return pending;
    }

    // Each URI's timestamp becomes the recorded time for its source, so it is not processed again.
    public void processTriggerUris() {
        assertOnWorker();
        AnalyticsHost analytics = (AnalyticsHost) host;
        SharedPreferences.Editor edit = analytics.preferences.getPrefs().edit();
        for (TriggerUri triggerUri : pending) {
            analytics.log.verbose.logWith(triggerUri.uri, "Processing trigger URI");
            // Later entries overwrite earlier ones: source 2 at 10 and then source 2 at 20 leaves
            // 20 stored.
            edit.putLong("trigger_time_" + triggerUri.source, triggerUri.timestamp);
        }
        // One apply covers the whole batch, and the list is cleared only after it.
        edit.apply();
        pending.clear();
    }
}
