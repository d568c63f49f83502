package com.torrodex.coach.sportstrackingdata.venturescreen;

/**
 * The component of a venture screen activity is cast to this and injected once.
 */
public interface VentureScreenInjector {
    /**
     * Injects members into the a venture screen activity that owns this injector.
     */
    void inject();
}
