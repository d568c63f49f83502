package com.torrodex.coach.sportstrackingdata.pager

import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep

/**
 * Receives the action of the instruction step button the user taps.
 */
interface InstructionActionListener {
    /**
     * Only the tapped button's action is passed, not the view or the step.
     */
    fun onInstructionAction(action: InstructionStep.CLInstructionStepButton.ButtonAction)
}
