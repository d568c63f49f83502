/*
 * Ties a polyline binder to its interface descriptor and adds no calls beyond those RemoteProxy
 * provides.
 */
package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IBinder;

/**
 * Client side of one remote polyline.
 */
public final class PolylineDelegateProxy extends RemoteProxy implements PolylineDelegate {

  public PolylineDelegateProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
  }
}
