package com.torrodex.coach.sportstrackingdata.control;

import com.torrodex.coach.sportstrackingdata.map.MapBase;

/**
 * Connects to the map and reports its events to the listener given on connect.
 */
public interface MapController {

  void connect(MapBase.MapEventListener listener);

  void disconnect();
}
