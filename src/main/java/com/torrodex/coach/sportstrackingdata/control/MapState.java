package com.torrodex.coach.sportstrackingdata.control;

/**
 * A state of the map; the known states are in MapStates.
 */
public interface MapState {
}
