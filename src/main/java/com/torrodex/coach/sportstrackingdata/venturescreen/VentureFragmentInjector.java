package com.torrodex.coach.sportstrackingdata.venturescreen;

/**
 * The component of a venture fragment is cast to this and injected once.
 */
public interface VentureFragmentInjector {
    /**
     * Injects members into the a venture fragment that owns this injector.
     */
    void inject();
}
