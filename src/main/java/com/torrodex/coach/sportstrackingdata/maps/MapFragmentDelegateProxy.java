/*
 * Proxy that forwards each MapFragmentDelegate call as a numbered transaction on the map-fragment
 * descriptor. Lifecycle methods without arguments send an empty request parcel. onCreate,
 * onInflate and getMapAsync write their arguments first. onSaveInstanceState and onCreateView read
 * a reply, which they recycle after use.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.map.OnMapReadyCallback;
import com.torrodex.coach.sportstrackingdata.remote.ParcelUtils;
import com.torrodex.coach.sportstrackingdata.remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate {

  public MapFragmentDelegateProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }

  @Override
  public final void onResume() throws RemoteException {
    // Code 5; the request parcel carries no arguments.
    transactNoReply(obtainParcel(), 5);
  }

  @Override
  public final void onCreate(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, bundle);
    transactNoReply(parcel, 3);
  }

  @Override
  public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, onMapReadyCallback);
    transactNoReply(parcel, 12);
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, bundle);
    // Code 10; the reply starts with a flag int, and a nonzero flag means Bundle contents follow.
    parcel = transactForReply(parcel, 10);
    if (parcel.readInt() != 0) {
      // The saved state is read into the caller's bundle in place, so bundle must be non-null
      // whenever the flag is nonzero.
      bundle.readFromParcel(parcel);
    }
    parcel.recycle();
  }

  @Override
  public final void onDestroyView() throws RemoteException {
    transactNoReply(obtainParcel(), 7);
  }

  @Override
  public final void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
    Parcel parcel = obtainParcel();
    // The write order activity, options, state must match the remote read order for code 2.
    ParcelUtils.writeStrongInterface(parcel, activity);
    ParcelUtils.writeParcelable(parcel, options);
    ParcelUtils.writeParcelable(parcel, savedInstanceState);
    transactNoReply(parcel, 2);
  }

  @Override
  public final void onDestroy() throws RemoteException {
    transactNoReply(obtainParcel(), 8);
  }

  @Override
  public final void onLowMemory() throws RemoteException {
    transactNoReply(obtainParcel(), 9);
  }

  @Override
  public final void onPause() throws RemoteException {
    transactNoReply(obtainParcel(), 6);
  }

  @Override
  public final void onStart() throws RemoteException {
    transactNoReply(obtainParcel(), 15);
  }

  @Override
  public final void onStop() throws RemoteException {
    transactNoReply(obtainParcel(), 16);
  }

  @Override
  public final IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle savedInstanceState) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, layoutInflater);
    ParcelUtils.writeStrongInterface(parcel, viewGroup);
    ParcelUtils.writeParcelable(parcel, savedInstanceState);
    // Code 4; IObjectWrapper.Stub.asInterface gives null when the reply holds a null binder.
    parcel = transactForReply(parcel, 4);
    IObjectWrapper iBitmapDescriptor = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return iBitmapDescriptor;
  }
}
