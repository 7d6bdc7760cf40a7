/*
 * Tests how a sign-in outcome settles a client connection. settle marks a connection as connected
 * and runs the sign-in job with the sign-in outcome, the resolution outcome and the returned
 * binder. It checks that the signing-in client was disconnected and returns the callbacks for
 * inspection.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import api.ClientConnection;
import api.SignInCallbacks;

import clients.ApiClient;

import common.AccessorStub;
import common.AccountResponse;
import common.RemoteProxy;

import connection.ConnectionOutcome;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignInOutcome;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final Set<String> SCOPES = Set.of("profile");

    static SignInCallbacks settle(ConnectionOutcome signIn, ConnectionOutcome resolve, IBinder binder) {
        ClientConnection connection = new ClientConnection(new ApiClient());
        connection.connected = true;
        SignInCallbacks callbacks = new SignInCallbacks(connection, new ApiClient(), SCOPES);
        new TaskRunnable(15, new SignInOutcome(signIn, new AccountResponse(resolve, binder)), callbacks).run();
        // The signing-in client ends disconnected whatever the outcome.
        assertTrue(callbacks.client.disconnected);
        return callbacks;
    }

    @Test
    public void signInStoresTheAccessorAndRequestsTheService() {
        AccessorStub stub = new AccessorStub();
        // With two zero outcomes and an accessor stub, the stub and scopes reach both the
        // connection and its client, and no failure is stored.
        ClientConnection connection = settle(new ConnectionOutcome(0), new ConnectionOutcome(0), stub).connection;
        assertSame(stub, connection.accessor);
        assertSame(SCOPES, connection.scopes);
        assertSame(stub, connection.client.accessor);
        assertSame(SCOPES, connection.client.scopes);
        assertNull(connection.failure);

        // A plain Binder ends up wrapped in a RemoteProxy whose binder is that same Binder.
        Binder remote = new Binder();
        connection = settle(new ConnectionOutcome(0), new ConnectionOutcome(0), remote).connection;
        assertSame(remote, ((RemoteProxy) connection.accessor).asBinder());
    }

    @Test
    public void failuresReachTheConnection() {
        // A failed sign-in outcome is stored as the connection's failure, as the same object.
        ConnectionOutcome failed = new ConnectionOutcome(4);
        assertSame(failed, settle(failed, null, null).connection.failure);
        // When sign-in succeeds but resolution fails, the resolution outcome is stored.
        ConnectionOutcome unresolved = new ConnectionOutcome(8);
        assertSame(unresolved, settle(new ConnectionOutcome(0), unresolved, new AccessorStub()).connection.failure);
        // Success with no binder yields a new failure with error code 4.
        assertEquals(4, settle(new ConnectionOutcome(0), new ConnectionOutcome(0), null).connection.failure.errorCode);
    }
}
