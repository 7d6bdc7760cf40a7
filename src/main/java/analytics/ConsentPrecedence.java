/*
 * Compares consent source numbers: proposed 20 over stored 30 is allowed, but 30 over 20 is not.
 */
package analytics;

public final class ConsentPrecedence {
    // A lower source number has the higher precedence; a source may replace its own consent.
    public static boolean canOverride(int proposed, int stored) {
        return proposed <= stored;
    }
}
