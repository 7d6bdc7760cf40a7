/*
 * Argument guards: notNull throws NullPointerException, and notEmpty throws
 * IllegalArgumentException for a null or zero-length string.
 */
package common;

public final class Checks {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void notEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
