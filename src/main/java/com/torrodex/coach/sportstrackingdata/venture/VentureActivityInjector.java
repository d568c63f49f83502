package com.torrodex.coach.sportstrackingdata.venture;

/**
 * The component of a venture activity is cast to this and injected once.
 */
public interface VentureActivityInjector {
    /**
     * Injects members into the a venture activity that owns this injector.
     */
    void inject();
}
