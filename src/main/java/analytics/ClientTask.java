/*
 * Reads the app info afresh when it runs, so a consent stored while the task was queued is the one
 * sent. It needs client.service set.
 */
package analytics;

/**
 * Tells the service of the app's consent as it is when the task runs.
 */
public final class ClientTask implements Runnable {
    public final RemoteServiceClient client;

    // Kind 1, the consent, is the only kind here.
    public ClientTask(RemoteServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.service.setConsent(client.getAppInfo(false));
    }
}
