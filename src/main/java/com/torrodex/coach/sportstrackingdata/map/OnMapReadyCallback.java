package com.torrodex.coach.sportstrackingdata.map;

import com.torrodex.coach.sportstrackingdata.maps.OnMapReadyCallbackStub;

/**
 * Passes the remote map ready event on to the listener, with the map wrapped in a handle.
 */
public final class OnMapReadyCallback extends OnMapReadyCallbackStub {

  public final Listener listener;

  public OnMapReadyCallback(Listener listener) {
    this.listener = listener;
  }

  /**
   * Told once the remote map is ready.
   */
  public interface Listener {
    /**
     * The handle's delegate may be null, so check it before calling the map.
     */
    void onMapReady(GoogleMapHandle map);
  }
}
