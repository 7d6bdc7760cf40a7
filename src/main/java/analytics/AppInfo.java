/*
 * An app id paired with its stored consent string, which may be null.
 */
package analytics;

public final class AppInfo {
    public final String appId;
    public final String dmaConsent;

    public AppInfo(String appId, String dmaConsent) {
        this.appId = appId;
        this.dmaConsent = dmaConsent;
    }
}
