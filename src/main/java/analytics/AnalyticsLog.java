/*
 * Five log channels at fixed Android priorities, all writing under the tag "Analytics".
 */
package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final Channel warnings = new Channel(Log.WARN);
    public final Channel errors = new Channel(Log.ERROR);
    public final Channel info = new Channel(Log.INFO);
    public final Channel notices = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Analytics", message);
        }

        /**
         * Appends the value after a colon, so logWith(42, "Count") logs "Count: 42".
         */
        public void logWith(Object value, String message) {
            log(message + ": " + value);
        }
    }
}
