package com.torrodex.coach.sportstrackingdata.maps2;

import com.torrodex.coach.sportstrackingdata.event.MapEvent;

/**
 * A MapHost that takes the map events a MapPresenter forwards.
 */
public interface MapEventDispatcher extends MapHost {

    /**
     * Called once for each event a MapPresenter forwards.
     */
    void dispatch(MapEvent event);
}
