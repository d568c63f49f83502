package com.torrodex.coach.sportstrackingdata.location;

import android.os.Parcel;

import com.torrodex.coach.sportstrackingdata.location2.LocationStubBase;

/**
 * Binder callback the location service calls when it drops a listener registration
 * (transaction 3 of the listener interface); subclasses say what removal means to them.
 */
public abstract class ListenerRemovalCallback extends LocationStubBase {

    public static final int TRANSACTION_ON_REMOVED = 3;

    public ListenerRemovalCallback() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public abstract void onRemoved();

    @Override
    public boolean onTransact(int code, Parcel data) {
        // Only transaction 3 is handled; any other code returns false and onRemoved is not called.
        if (code != TRANSACTION_ON_REMOVED) {
            return false;
        }
        onRemoved();
        return true;
    }
}
