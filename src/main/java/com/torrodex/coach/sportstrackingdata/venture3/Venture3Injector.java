package com.torrodex.coach.sportstrackingdata.venture3;

/**
 * The component of a venture list fragment is cast to this and injected once.
 */
public interface Venture3Injector {
    /**
     * Injects members into the a venture list fragment that owns this injector.
     */
    void inject();
}
