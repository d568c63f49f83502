/*
 * Injection entry point that HiltPairingFragment casts its generated component to, to inject
 * PairingInstructionBleFragment.
 */
package com.torrodex.coach.sportstrackingdata.pairing;

import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment;

public interface PairingInstructionInjector {

    void injectPairingInstruction(PairingInstructionBleFragment pairingInstructionFragment);
}
