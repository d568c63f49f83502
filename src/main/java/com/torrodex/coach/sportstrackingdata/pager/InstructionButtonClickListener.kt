package com.torrodex.coach.sportstrackingdata.pager

import android.view.View
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep

/**
 * Hands a step button's action to the listener when the button is clicked.
 */
internal class InstructionButtonClickListener(
    private val listener: InstructionActionListener,
    private val action: InstructionStep.CLInstructionStepButton.ButtonAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view is ignored; the action was fixed when this listener was made, one per bound
        // button.
        listener.onInstructionAction(action)
    }
}
