/*
 * Parses a stored consent string into its source number for precedence checks. A null string gets
 * source 100, so canOverride(p, 100) holds for any p up to 100.
 */
package analytics;

/**
 * Serialized as the source number, then ";" and the consent values.
 */
public final class DmaConsent {
    public final int source;
    public final String serialized;

    private DmaConsent(int source, String serialized) {
        this.source = source;
        this.serialized = serialized;
    }

    // The unset consent has the lowest precedence.
    public static DmaConsent fromString(String serialized) {
        if (serialized == null) {
            return new DmaConsent(100, null);
        }
        // Only the text before the first ";" is parsed, so "30;x" gives 30. Text with no ";" is
        // parsed whole and must be a number.
        return new DmaConsent(Integer.parseInt(serialized.split(";", 2)[0]), serialized);
    }

    @Override
    public String toString() {
        return serialized;
    }
}
