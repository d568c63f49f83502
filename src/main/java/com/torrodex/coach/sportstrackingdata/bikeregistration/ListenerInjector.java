package com.torrodex.coach.sportstrackingdata.bikeregistration;

/**
 * InjectableBindingFragment casts its component to this type, so the component must implement it.
 */
public interface ListenerInjector {
    /**
     * Called once per fragment instance, from whichever onAttach overload runs first.
     */
    void injectListener(LegacyPairingFragment target);
}
