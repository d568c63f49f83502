package com.torrodex.coach.sportstrackingdata.venturename;

/**
 * The component of a venture name fragment is cast to this and injected once.
 */
public interface NameFragmentInjector {
    /**
     * Injects members into the a venture name fragment that owns this injector.
     */
    void inject();
}
