/*
 * Checks ConsentType values against the denied names from AnalyticsPreferences.getConsent by
 * constant name, so a set holding "ANALYTICS_STORAGE" denies that type.
 */
package analytics;

import java.util.Set;

/**
 * The stored consent: every type is granted unless its name is among the denied ones.
 */
public final class Consent {
    public final Set<String> denied;

    public Consent(Set<String> denied) {
        this.denied = denied;
    }

    public boolean isGranted(ConsentType type) {
        return !denied.contains(type.name());
    }
}
