/*
 * Reads one long from SharedPreferences under a fixed key and gives 0 when the key is missing.
 * AnalyticsPreferences uses it for "session_id".
 */
package analytics;

import android.content.SharedPreferences;

public final class LongPreference {
    public final SharedPreferences prefs;
    public final String key;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0L);
    }
}
