/*
 * The result code of a connection attempt, carried by AccountResponse and SignInOutcome.
 */
package connection;

public final class ConnectionOutcome {
    // 0 means success.
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
