package com.torrodex.coach.sportstrackingdata.map;

import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.torrodex.coach.sportstrackingdata.remote.RemoteStub;

/**
 * Receives the end of a camera animation from the remote map and tells the listener.
 */
public final class CancelableCallback extends RemoteStub {

  public final GoogleMap.CancelableCallback listener;

  public CancelableCallback(GoogleMap.CancelableCallback listener) {
    super("com.google.android.gms.maps.internal.ICancelableCallback");
    this.listener = listener;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    // Code 1 is a finished animation, code 2 a cancelled one.
    if (code == 1) {
      listener.onFinish();
    } else if (code == 2) {
      listener.onCancel();
    } else {
      // Unknown codes return false without touching the reply.
      return false;
    }
    // The reply must start with the no-exception header before the call counts as handled.
    reply.writeNoException();
    return true;
  }
}
