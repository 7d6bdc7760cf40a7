/*
 * A hosted part with no behavior of its own, created and started by the host.
 */
package analytics;

import components.HostedComponent;

public final class SessionManager extends HostedComponent {
    public SessionManager(AnalyticsHost host) {
        super(host);
    }
}
