/*
 * Wraps the private "analytics" SharedPreferences file. It reads consent, session timing, the
 * session id and the trigger times that AnalyticsRecorder writes.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import components.HostedComponent;

import java.util.Collections;
import java.util.Map;

public final class AnalyticsPreferences extends HostedComponent {
    private final SharedPreferences prefs;
    public final LongPreference sessionIdPref;

    public AnalyticsPreferences(AnalyticsHost host) {
        super(host);
        prefs = host.context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        sessionIdPref = new LongPreference(prefs, "session_id");
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public Consent getConsent() {
        return new Consent(prefs.getStringSet("denied_consent", Collections.emptySet()));
    }

    // The session expires once the last activity lies further back than the timeout, 30 minutes
    // unless one is stored.
    public boolean isSessionExpired(long now) {
        // The test is strict. With last_activity 1000 and the default timeout, now 1801000 is not
        // expired but 1801001 is; a missing last_activity reads as 0.
        return now - prefs.getLong("last_activity", 0L) > prefs.getLong("session_timeout", 1800000L);
    }

    /**
     * Cuts the 13-character "trigger_time_" prefix and parses the rest as the source, so
     * "trigger_time_3" maps 3 to its stored long; a non-numeric suffix throws
     * NumberFormatException.
     */
    public SparseArray<Long> getTriggerTimes() {
        SparseArray<Long> times = new SparseArray<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("trigger_time_")) {
                times.put(Integer.parseInt(entry.getKey().substring(13)), (Long) entry.getValue());
            }
        }
        return times;
    }
}
