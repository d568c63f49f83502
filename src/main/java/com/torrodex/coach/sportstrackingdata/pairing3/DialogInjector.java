/*
 * Injection entry point that populates a given PairingSetupFragment's dependencies.
 */
package com.torrodex.coach.sportstrackingdata.pairing3;

public interface DialogInjector {
    void injectDialog(PairingSetupFragment target);
}
