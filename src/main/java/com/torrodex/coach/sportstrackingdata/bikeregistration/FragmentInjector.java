package com.torrodex.coach.sportstrackingdata.bikeregistration;

/**
 * BikeBindingFragment casts its component to this type, so the component must implement it.
 */
public interface FragmentInjector {
    /**
     * Called once per fragment instance, from whichever onAttach overload runs first.
     */
    void inject(BikeRegistrationFragment target);
}
