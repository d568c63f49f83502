package com.torrodex.coach.sportstrackingdata.location2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder callbacks the location service calls back on: it checks the interface
 * token of each call and hands the call's code and data to {@link #onTransact(int, Parcel)}.
 */
public abstract class LocationStubBase extends Binder implements IInterface {

    public LocationStubBase(String descriptor) {
        // Makes queryLocalInterface return this object in-process, and sets the descriptor
        // getInterfaceDescriptor returns.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false for a code this callback does not know. */
    public abstract boolean onTransact(int code, Parcel data);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own transactions, left to Binder.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A call whose interface token differs throws SecurityException here.
        data.enforceInterface(getInterfaceDescriptor());
        // Nothing is written to reply, and flags are not used.
        return onTransact(code, data);
    }
}
