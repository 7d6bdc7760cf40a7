/*
 * Unchecked wrapper; a continuation that throws it fails its sink with the cause.
 */
package tasks;

public final class WrappedExecutionException extends RuntimeException {
    public WrappedExecutionException(Throwable cause) {
        super(cause);
    }
}
