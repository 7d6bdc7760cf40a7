/*
 * Pairs the connection result of a sign-in with its AccountResponse, which carries its own outcome
 * and accessor binder.
 */
package signin;

import common.AccountResponse;

import connection.ConnectionOutcome;

public final class SignInOutcome {
    public final ConnectionOutcome connectionResult;
    public final AccountResponse accountResponse;

    public SignInOutcome(ConnectionOutcome connectionResult, AccountResponse accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
