package com.torrodex.coach.sportstrackingdata.event;

/**
 * An event of the map, as reported to a MapBase.MapEventListener.
 */
public interface MapEvent {
}
