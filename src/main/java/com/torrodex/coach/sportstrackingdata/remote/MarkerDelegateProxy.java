/*
 * Sends marker calls to a remote binder. Each call gets a request that already carries the marker
 * interface token from RemoteProxy, transacts it, reads one int from the reply and recycles the
 * reply itself.
 */
package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of one remote marker.
 */
public final class MarkerDelegateProxy extends RemoteProxy implements MarkerDelegate {

  public MarkerDelegateProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
  }

  @Override
  public final boolean equalsRemote(MarkerDelegate other) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, other);
    parcel = transactForReply(parcel, 16);
    // transactForReply has already recycled the request; any nonzero int counts as equal.
    boolean equal = parcel.readInt() != 0;
    parcel.recycle();
    return equal;
  }

  @Override
  public final int hashCodeRemote() throws RemoteException {
    Parcel parcel = transactForReply(obtainParcel(), 17);
    int hashCode = parcel.readInt();
    parcel.recycle();
    return hashCode;
  }
}
