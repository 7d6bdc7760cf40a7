/*
 * attachInterface registers this object for its descriptor, so queryLocalInterface with that
 * descriptor on this binder returns it directly.
 */
package common;

import android.os.Binder;
import android.os.IBinder;

/**
 * An account accessor in this process, found by its descriptor.
 */
public class AccessorStub extends Binder implements AccountAccessor {
    public AccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
