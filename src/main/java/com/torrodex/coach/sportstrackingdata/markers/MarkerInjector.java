package com.torrodex.coach.sportstrackingdata.markers;

/**
 * The component of a map marker fragment is cast to this and injected once.
 */
public interface MarkerInjector {
    /**
     * Injects members into the a map marker fragment that owns this injector.
     */
    void inject();
}
