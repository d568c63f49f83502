/*
 * Injection entry point that populates a given PairingCompletionFragment's dependencies.
 */
package com.torrodex.coach.sportstrackingdata.pairing3;

public interface FragmentInjector {
    void injectFragment(PairingCompletionFragment target);
}
