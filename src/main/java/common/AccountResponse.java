/*
 * Pairs a ConnectionOutcome, where 0 means success, with the binder of an account accessor.
 */
package common;

import android.os.IBinder;

import connection.ConnectionOutcome;

public final class AccountResponse {
    public final ConnectionOutcome result;
    public final IBinder accessorBinder;

    public AccountResponse(ConnectionOutcome result, IBinder accessorBinder) {
        this.result = result;
        this.accessorBinder = accessorBinder;
    }
}
