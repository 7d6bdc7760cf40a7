package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the caller's result callback.
 */
public interface BundleReceiver {
    void send(Bundle bundle) throws RemoteException;
}
