/*
 * Receives the remote map-loaded notification. Code 1 calls the listener's onMapLoaded and writes
 * a no-exception reply, and other codes return false as unhandled. The listener is reached by
 * casting this object, so each subclass must be an OnMapLoadedCallback.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.Parcel;

import com.torrodex.coach.sportstrackingdata.map.OnMapLoadedCallback;
import com.torrodex.coach.sportstrackingdata.remote.RemoteStub;

public abstract class OnMapLoadedCallbackStub extends RemoteStub {

  public OnMapLoadedCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 1) {
      ((OnMapLoadedCallback) this).listener.onMapLoaded();
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
