/*
 * Wraps a binder and returns it from asBinder, so the proxy stands for the remote object wherever
 * a binder is asked for.
 */
package common;

import android.os.IBinder;

/**
 * An account accessor in another process, reached through its binder.
 */
public final class RemoteProxy implements AccountAccessor {
    public final IBinder remote;

    // The descriptor and kind name the calls of an accessor, and this one has none of its own.
    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
