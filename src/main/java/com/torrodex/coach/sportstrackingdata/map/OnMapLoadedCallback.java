package com.torrodex.coach.sportstrackingdata.map;

import com.google.android.gms.maps.GoogleMap;
import com.torrodex.coach.sportstrackingdata.maps.OnMapLoadedCallbackStub;

/**
 * Passes the remote map loaded event on to the listener.
 */
public final class OnMapLoadedCallback extends OnMapLoadedCallbackStub {

  /**
   * Set once in the constructor; the same listener gets every loaded event.
   */
  public final GoogleMap.OnMapLoadedCallback listener;

  public OnMapLoadedCallback(GoogleMap.OnMapLoadedCallback listener) {
    this.listener = listener;
  }
}
