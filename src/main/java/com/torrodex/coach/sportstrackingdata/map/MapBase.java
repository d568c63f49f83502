package com.torrodex.coach.sportstrackingdata.map;

import com.torrodex.coach.sportstrackingdata.event.MapEvent;

/**
 * Base of the map types; declares the listeners a map reports its state and its events to.
 */
public abstract class MapBase {

  /**
   * Told when the map connection has to be retried.
   */
  public interface MapStateListener {
    /**
     * Called each time the connection is to be retried, with the delay the map gives.
     */
    void onRetry(int delayMs);
  }

  /**
   * Told of each event of the map.
   */
  public interface MapEventListener {
    void onEvent(MapEvent event);
  }
}
