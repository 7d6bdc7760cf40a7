/*
 * Wraps a cause so that TrackedFuture can tell a failure from a result.
 */
package app.bridge;

public final class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
