package com.torrodex.coach.sportstrackingdata.ventures;

/**
 * The component of a ventures fragment is cast to this and injected once.
 */
public interface VenturesInjector {
    /**
     * Injects members into the a ventures fragment that owns this injector.
     */
    void inject();
}
