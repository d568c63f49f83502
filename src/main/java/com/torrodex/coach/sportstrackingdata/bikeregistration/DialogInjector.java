package com.torrodex.coach.sportstrackingdata.bikeregistration;

/**
 * AuthSession casts its component to this type, so the component must implement it.
 */
public interface DialogInjector {
    /**
     * Implemented by the component; the caller passes the fragment to be injected.
     */
    void injectDialog(RegisterBikeHelperFragment target);
}
