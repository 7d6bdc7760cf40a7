/*
 * The calls the client makes on the service; ServiceBinder implements them in-process.
 */
package analytics;

public interface RemoteService {
    long getAppInstanceId(AppInfo info);

    void setConsent(AppInfo info);
}
