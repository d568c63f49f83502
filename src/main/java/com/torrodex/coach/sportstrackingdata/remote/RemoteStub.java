package com.torrodex.coach.sportstrackingdata.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side base of a remote binder interface: checks the interface token of each call and
 * hands the call code to the subclass.
 */
public abstract class RemoteStub extends Binder implements IInterface {

  /**
   * May be null, in which case no interface token is checked.
   */
  public final String descriptor;

  protected RemoteStub(String descriptor) {
    this.descriptor = descriptor;
    // Lets queryLocalInterface hand back this object to callers in the same process, so their
    // calls skip the binder.
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Handles one call whose token was already checked; returns false for codes it does not know.
   */
  public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // System codes (ping, dump, interface query) lie above the last call code and go to Binder.
    if (code > LAST_CALL_TRANSACTION) {
      // Binder answers the system codes itself.
      return super.onTransact(code, data, reply, flags);
    }
    // With a null descriptor the data is read as is, with no token check.
    if (descriptor != null) {
      // Throws SecurityException when the caller's token differs, before the subclass reads
      // anything.
      data.enforceInterface(descriptor);
    }
    // Codes the subclass does not handle fall through to the base handling.
    return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
  }
}
