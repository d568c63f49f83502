package com.torrodex.coach.sportstrackingdata.deleteequipment;

/**
 * The component of a delete-equipment fragment is cast to this and injected once.
 */
public interface DeleteFragmentInjector {
    /**
     * Injects members into the a delete-equipment fragment that owns this injector.
     */
    void inject();
}
