package com.torrodex.coach.sportstrackingdata.deleteequipment;

/**
 * The component of a delete-equipment screen is cast to this and injected once.
 */
public interface DeleteInjector {
    /**
     * Injects members into the a delete-equipment screen that owns this injector.
     */
    void inject();
}
