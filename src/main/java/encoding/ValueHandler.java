/*
 * A callback that takes a value together with a context object.
 */
package encoding;

public interface ValueHandler {
    void handle(Object value, Object context);
}
