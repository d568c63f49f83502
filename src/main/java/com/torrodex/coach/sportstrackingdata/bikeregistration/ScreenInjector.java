package com.torrodex.coach.sportstrackingdata.bikeregistration;

/**
 * BaseBindingFragment casts its component to this type, so the component must implement it.
 */
public interface ScreenInjector {
    /**
     * Called once per fragment instance, from whichever onAttach overload runs first.
     */
    void injectScreen(BikeRegistrationManuallyFragment target);
}
