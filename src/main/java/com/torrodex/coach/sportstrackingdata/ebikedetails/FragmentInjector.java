/*
 * Component contract that injects dependencies into a VentureDetailsFragment.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails;

public interface FragmentInjector {
    void inject(VentureDetailsFragment f);
}
