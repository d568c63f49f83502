/*
 * Injection entry point that populates a given PairingFragment's dependencies.
 */
package com.torrodex.coach.sportstrackingdata.pairing3;

public interface PreferenceInjector {
    void injectPreference(PairingFragment target);
}
