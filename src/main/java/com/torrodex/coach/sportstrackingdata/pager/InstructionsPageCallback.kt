package com.torrodex.coach.sportstrackingdata.pager

import androidx.viewpager2.widget.ViewPager2
import com.torrodex.connectedlocker.common.ui.instructions.InstructionsActivity

/**
 * Shows the buttons of the step on screen: on each page change, and at once for the page shown
 * when the callback is made (the pager's adapter is set before).
 */
class InstructionsPageCallback(private val activity: InstructionsActivity) : ViewPager2.OnPageChangeCallback() {

    init {
        // Binds the buttons of the page already shown, which would otherwise stay unbound until
        // the first page change.
        onPageSelected(activity.binding.pagerInstructions.currentItem)
    }

    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        (binding.pagerInstructions.adapter as? InstructionsPagerAdapter)
            ?.bindButtons(position, binding.primaryButton, binding.secondaryButton)
    }
}
