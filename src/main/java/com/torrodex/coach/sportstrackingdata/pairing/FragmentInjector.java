/*
 * Injection entry point that HiltFragment casts its generated component to.
 */
package com.torrodex.coach.sportstrackingdata.pairing;

public interface FragmentInjector {

    void injectFragment(PairingInstructionFragment fragment);
}
