/*
 * Callback interface that the generated component is cast to when injecting
 * PairingBikeListFragment.
 */
package com.torrodex.coach.sportstrackingdata.bikelist;

public interface FragmentInjector {
    void inject(PairingBikeListFragment fragment);
}
