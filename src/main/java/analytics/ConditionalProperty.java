/*
 * A user property tied to a package; AnalyticsService stores it under the app id and the
 * property's name.
 */
package analytics;

public final class ConditionalProperty {
    public final String packageName;
    public final UserProperty userProperty;

    public ConditionalProperty(String packageName, UserProperty userProperty) {
        this.packageName = packageName;
        this.userProperty = userProperty;
    }
}
