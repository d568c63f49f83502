/*
 * Receives the remote map-ready notification on code 1: it reads a strong binder and resolves it
 * to a GoogleMapDelegate, either local or proxied. It then checks that nothing is left unread in
 * the request, wraps the delegate in a GoogleMapHandle and passes the handle to the listener's
 * onMapReady. Other codes return false. The listener is reached by casting this object to
 * OnMapReadyCallback, so each subclass must be of that type.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.torrodex.coach.sportstrackingdata.map.GoogleMapHandle;
import com.torrodex.coach.sportstrackingdata.map.OnMapReadyCallback;
import com.torrodex.coach.sportstrackingdata.remote.ParcelUtils;
import com.torrodex.coach.sportstrackingdata.remote.RemoteStub;
import com.torrodex.coach.sportstrackingdata.uihelpers.HashCombiner;

public abstract class OnMapReadyCallbackStub extends RemoteStub {

  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 1) {
      final GoogleMapDelegate googleMapDelegate;
      IBinder binder = data.readStrongBinder();
      // A null binder still produces a GoogleMapHandle, one that wraps a null delegate.
      if (binder == null) {
        googleMapDelegate = null;
      } else {
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        if (iInterface instanceof GoogleMapDelegate) {
          googleMapDelegate = (GoogleMapDelegate) iInterface;
        } else {
          googleMapDelegate = new GoogleMapDelegateProxy(binder);
        }
      }
      int loadMarker = ParcelUtils.LOAD_MARKER;
      // Rejects a request that carries unread trailing data
      int dataAvail = data.dataAvail();
      // For example, 4 unread bytes give the message with unread size 4, and the listener is never
      // called.
      if (dataAvail > 0) {
        throw new BadParcelableException(HashCombiner.concat("Parcel data not fully consumed, unread size: ", dataAvail));
      }
      final GoogleMapHandle handle = new GoogleMapHandle(googleMapDelegate);
      ((OnMapReadyCallback) this).listener.onMapReady(handle);
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
