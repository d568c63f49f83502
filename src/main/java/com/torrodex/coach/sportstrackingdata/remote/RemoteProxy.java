package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side base of a remote binder interface: holds the remote binder and its interface
 * descriptor, and sends requests that start with that descriptor as the interface token.
 */
public abstract class RemoteProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /**
   * A new request parcel that already carries the interface token.
   */
  protected final Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    // Every request starts with this token, so the receiving stub can check which interface it was
    // meant for.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * Sends the request and returns the reply, past its exception header; the request is recycled
   * here and the caller must recycle the reply.
   */
  protected final Parcel transactForReply(Parcel data, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flags 0 makes this a two-way call that blocks until the reply arrives.
      remote.transact(code, data, reply, 0);
      // Rethrows an exception the remote side wrote into the reply header.
      reply.readException();
    } catch (RuntimeException e) {
      // The reply is not handed back on failure, so it is recycled here.
      reply.recycle();
      throw e;
    } finally {
      // The request is recycled whether the call succeeded or threw.
      data.recycle();
    }
    return reply;
  }

  /**
   * Sends the request and only checks the reply for a remote exception; both parcels are recycled.
   */
  protected final void transactNoReply(Parcel data, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      // Both parcels go back to the pool on success and on failure, so nothing is handed to the
      // caller.
      reply.recycle();
    }
  }
}
