/*
 * Connection state for one ApiClient. onConnectionFailed keeps only the latest outcome and changes
 * neither connected nor the client.
 */
package api;

import clients.ApiClient;

import common.AccountAccessor;

import connection.ConnectionOutcome;

import java.util.Set;

public final class ClientConnection {
    public final ApiClient client;
    public AccountAccessor accessor;
    public Set scopes;
    public boolean connected;
    public ConnectionOutcome failure;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void onConnectionFailed(ConnectionOutcome outcome) {
        failure = outcome;
    }
}
