package com.torrodex.coach.sportstrackingdata.helppage2;

/**
 * The component of a help page fragment is cast to this and injected once.
 */
public interface HelpInjector {
    /**
     * Injects members into the a help page fragment that owns this injector.
     */
    void inject();
}
