/*
 * Bundles a ClientConnection with an ApiClient and a raw scope set, all fixed at construction.
 */
package api;

import clients.ApiClient;

import java.util.Set;

public final class SignInCallbacks {
    public final ClientConnection connection;
    public final ApiClient client;
    public final Set scopes;

    public SignInCallbacks(ClientConnection connection, ApiClient client, Set scopes) {
        this.connection = connection;
        this.client = client;
        this.scopes = scopes;
    }
}
