package common;

import android.os.IBinder;

/**
 * An account accessor in another process, reached through its binder.
 */
public final class RemoteProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;

    // The kind callers pass is not needed by an accessor without calls of its own.
    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
