/*
 * Marker type that extends Android's IInterface and adds no members.
 */
package app.bridge;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {}
