/*
 * Injection entry point that populates a given PairingTutorialFragment's dependencies.
 */
package com.torrodex.coach.sportstrackingdata.pairing3;

public interface ListInjector {
    void injectList(PairingTutorialFragment target);
}
