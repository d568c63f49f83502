package com.torrodex.coach.sportstrackingdata.control;

/**
 * The known map states.
 */
public enum MapStates implements MapState {
  /**
   * The only value listed here, so every MapStates value is this one.
   */
  DEFAULT
}
