package com.torrodex.coach.sportstrackingdata.pager

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrodex.coach.sportstrackingdata.instruction.InstructionConstants.ARG_INSTRUCTION
import com.torrodex.coach.sportstrackingdata.instruction.InstructionFragment
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep

/**
 * One page per instruction step, each an InstructionFragment showing the step (with its image,
 * animation or video). The step's buttons live on the screen below the pager: bindButtons shows
 * the ones the step configures and hands their actions to the listener.
 */
class InstructionsPagerAdapter(
    activity: FragmentActivity,
    private val steps: List<InstructionStep>,
    private val listener: InstructionActionListener
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = steps.size

    override fun createFragment(position: Int): Fragment = InstructionFragment().apply {
        // The step is passed through the arguments, so a fragment the system recreates still has
        // it.
        arguments = Bundle().apply { putParcelable(ARG_INSTRUCTION, steps[position]) }
    }

    /**
     * Shows the step's primary and secondary buttons, with their texts and actions; a button the
     * step does not configure (or a position out of range) is hidden.
     */
    fun bindButtons(position: Int, primaryButton: Button, secondaryButton: Button) {
        // getOrNull: a position out of range gives null, and both buttons are hidden instead of
        // throwing.
        val configuration = steps.getOrNull(position)?.buttonConfiguration
        bindButton(primaryButton, configuration?.primaryButton)
        bindButton(secondaryButton, configuration?.secondaryButton)
    }

    private fun bindButton(view: Button, button: InstructionStep.CLInstructionStepButton?) {
        if (button == null) {
            view.visibility = View.GONE
            // Clears the listener, so a hidden button keeps no action from the previous step.
            view.setOnClickListener(null)
            return
        }
        view.setText(button.titleRes)
        // A new listener on each bind replaces the one from the previous page.
        view.setOnClickListener(InstructionButtonClickListener(listener, button.action))
        view.visibility = View.VISIBLE
    }
}
