/*
 * Client-side proxy that marshals camera-update requests into Parcels and sends them over the
 * binder under the camera-update-factory descriptor. Each method writes its arguments in a fixed
 * order and sends a numbered transaction. It then reads one strong binder from the reply, wraps it
 * with IObjectWrapper.Stub.asInterface and recycles the reply before returning the wrapper.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.remote.ParcelUtils;
import com.torrodex.coach.sportstrackingdata.remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {

  public CameraUpdateFactoryProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, latLngBounds);
    // The same 100 follows the bounds on every call, and callers cannot set it.
    parcel.writeInt(100); // padding
    // Code 10; the remote side reads fields in write order, so bounds must stay before the int.
    parcel = transactForReply(parcel, 10);
    IObjectWrapper iBitmapDescriptor = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return iBitmapDescriptor;
  }

  @Override
  public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, latLng);
    // Every call sends zoom 10, so callers cannot choose the zoom level.
    parcel.writeFloat(10); // zoom
    parcel = transactForReply(parcel, 9);
    IObjectWrapper iBitmapDescriptor = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return iBitmapDescriptor;
  }
}
