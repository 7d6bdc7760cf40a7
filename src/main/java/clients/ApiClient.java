/*
 * Records the accessor and scopes of a remote service request and marks disconnects; nothing here
 * connects or clears them.
 */
package clients;

import common.AccountAccessor;

import java.util.Set;

public class ApiClient {
    public AccountAccessor accessor;
    public Set scopes;
    public boolean disconnected;

    public void requestRemoteService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }

    public void disconnect() {
        disconnected = true;
    }
}
