package com.torrodex.coach.sportstrackingdata.mapdetail;

/**
 * The component of a venture map dialog is cast to this and injected once.
 */
public interface VentureDialogInjector {
    /**
     * Injects members into the a venture map dialog that owns this injector.
     */
    void inject();
}
