/*
 * Operations the instance manager channels call through InstanceManagerHandler.
 */
package webview;

public interface InstanceManagerHost {
    void removeStrongReference(long identifier);

    void clear();
}
