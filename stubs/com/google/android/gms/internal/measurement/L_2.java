package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the caller's result callback.
 */
public interface L_2 {
    void x(Bundle bundle) throws RemoteException;
}
