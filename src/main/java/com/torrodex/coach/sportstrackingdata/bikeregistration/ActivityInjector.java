package com.torrodex.coach.sportstrackingdata.bikeregistration;

/**
 * The component of a bike registration activity is cast to this and injected once.
 */
public interface ActivityInjector {
    /**
     * Injects members into the a bike registration activity that owns this injector.
     */
    void inject();
}
