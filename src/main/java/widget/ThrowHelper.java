/*
 * Returns, not throws, an IllegalArgumentException naming the unexpected value.
 */
package widget;

public final class ThrowHelper {
    public static RuntimeException unexpected(Object value) {
        return new IllegalArgumentException("Unexpected value: " + value);
    }
}
