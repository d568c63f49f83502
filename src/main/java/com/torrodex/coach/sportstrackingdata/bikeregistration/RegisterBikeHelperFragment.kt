/*
 * Shows a help panel whose texts come from four string resources through a HelperContent, and
 * closes itself when its single button is tapped.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.os.Bundle
import android.view.View
import com.torrodex.coach.sportstrackingdata.databinding.ActionPanelBaseBinding
import com.torrodex.coach.sportstrackingdata.onboarding.HelperContent
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R

class RegisterBikeHelperFragment : AuthSession<ActionPanelBaseBinding>() {

    override val layoutId = R.layout.register_bike_helper_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // HelperContent takes its arguments by position; as read below, they are title, content,
        // contentSecond and btnText, in that order.
        val registerHelp = HelperContent(
            context.getString(R.string.help),
            context.getString(R.string.register_help_apic_message_part1),
            context.getString(R.string.register_help_apic_message_part2),
            context.getString(R.string.button_close)
        )

        // The helper fields are placed crosswise on purpose: the title goes to detailView and
        // btnText to the back button. Keep this mapping when editing either side.
        binding.detailView.text = registerHelp.title
        binding.titleView.text = registerHelp.content
        binding.subtitleView.text = registerHelp.contentSecond
        binding.btnPairingHelperBack.text = registerHelp.btnText

        // The button closes the panel by calling dismiss(), which is the only exit this code wires
        // up.
        binding.btnPairingHelperBack.setOnSafeClickListener {
            dismiss()
        }
    }
}
