/*
 * Holds the flag that enqueue sets so that only one connection attempt starts.
 */
package analytics;

public final class ServiceConnector {
    public final RemoteServiceClient client;
    public boolean connecting;

    public ServiceConnector(RemoteServiceClient client) {
        this.client = client;
    }
}
