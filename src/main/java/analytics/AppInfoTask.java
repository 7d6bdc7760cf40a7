/*
 * Unlike ClientTask, this task captures its AppInfo when it is made. run() reads client.service,
 * so the client must already be connected.
 */
package analytics;

/**
 * Tells the service of the consent in the app info it was given.
 */
public final class AppInfoTask implements Runnable {
    public final RemoteServiceClient client;
    public final AppInfo info;

    // Kind 1, the consent, is the only kind here.
    public AppInfoTask(RemoteServiceClient client, AppInfo info, int kind) {
        this.client = client;
        this.info = info;
    }

    @Override
    public void run() {
        client.service.setConsent(info);
    }
}
