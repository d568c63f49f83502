/*
 * Proxy that turns GoogleMapDelegate calls into numbered binder transactions on the map-delegate
 * descriptor. The setter and camera methods write their arguments and send with transactNoReply.
 * addMarker and addPolyline instead read a strong binder from the reply. That binder resolves to
 * the same-process implementation through queryLocalInterface when one exists, and is otherwise
 * wrapped in a new proxy, so callers get a MarkerDelegate or PolylineDelegate they can call
 * directly.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.map.CancelableCallback;
import com.torrodex.coach.sportstrackingdata.map.OnMapLoadedCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torrodex.coach.sportstrackingdata.remote.MarkerDelegate;
import com.torrodex.coach.sportstrackingdata.remote.MarkerDelegateConstants;
import com.torrodex.coach.sportstrackingdata.remote.MarkerDelegateProxy;
import com.torrodex.coach.sportstrackingdata.remote.ParcelUtils;
import com.torrodex.coach.sportstrackingdata.remote.PolylineDelegate;
import com.torrodex.coach.sportstrackingdata.remote.PolylineDelegateConstants;
import com.torrodex.coach.sportstrackingdata.remote.PolylineDelegateProxy;
import com.torrodex.coach.sportstrackingdata.remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {

  public GoogleMapDelegateProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
  }

  @Override
  public final void setMapType(int mapType) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeInt(mapType);
    // Code 16, sent without reading a reply parcel.
    transactNoReply(parcel, 16);
  }

  @Override
  public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, markerOptions);
    // Code 11; the parcel returned here is the reply, which is read and then recycled below.
    parcel = transactForReply(parcel, 11);
    MarkerDelegate iMarkerDelegate;
    IBinder binder = parcel.readStrongBinder();
    int loadMarker = MarkerDelegateConstants.LOAD_MARKER;
    // A null binder in the reply gives a null result rather than a proxy, so callers must check
    // for null.
    if (binder == null) {
      iMarkerDelegate = null;
    } else {
      // queryLocalInterface returns the implementing object only when the binder lives in this
      // process under this descriptor. Otherwise a MarkerDelegateProxy forwards each call across
      // the binder.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
      if (iInterface instanceof MarkerDelegate) {
        iMarkerDelegate = (MarkerDelegate) iInterface;
      } else {
        iMarkerDelegate = new MarkerDelegateProxy(binder);
      }
    }
    parcel.recycle();
    return iMarkerDelegate;
  }

  @Override
  public final void animateCamera(IObjectWrapper cameraUpdate, CancelableCallback callback) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
    // The duration is always 500 and sits between the update and the callback, so the write order
    // must stay update, duration, callback.
    parcel.writeInt(500); // duration
    ParcelUtils.writeStrongInterface(parcel, callback);
    transactNoReply(parcel, 7);
  }

  @Override
  public final void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
    // Code 4; unlike animateCamera, it sends no duration and no callback.
    transactNoReply(parcel, 4);
  }

  @Override
  public final void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, onMapLoadedCallback);
    // Code 42; the callback is written as a strong interface, so the remote side holds a binder it
    // can call back on.
    transactNoReply(parcel, 42);
  }

  @Override
  public final PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, polylineOptions);
    // Code 9; the reply binder is resolved the same way as in addMarker, but against the polyline
    // descriptor.
    parcel = transactForReply(parcel, 9);
    PolylineDelegate iPolylineDelegate;
    IBinder binder = parcel.readStrongBinder();
    int loadMarker = PolylineDelegateConstants.LOAD_MARKER;
    if (binder == null) {
      iPolylineDelegate = null;
    } else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
      if (iInterface instanceof PolylineDelegate) {
        iPolylineDelegate = (PolylineDelegate) iInterface;
      } else {
        iPolylineDelegate = new PolylineDelegateProxy(binder);
      }
    }
    parcel.recycle();
    return iPolylineDelegate;
  }
}
