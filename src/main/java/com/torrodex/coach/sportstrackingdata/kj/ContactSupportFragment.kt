/*
 * Shows a contact-support screen whose button sends OpenContactSupport to the view model. When the
 * view model publishes a ZendeskConfig, the fragment builds a request configuration from that
 * config's form id and custom fields and opens the Zendesk request list. The back button either
 * removes this fragment or opens pairing, depending on a launch argument.
 */
package com.torrodex.coach.sportstrackingdata.kj

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.support4.OpenContactSupport
import com.torrodex.coach.sportstrackingdata.databinding.ButtonBindingBase
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.support.viewmodel.ContactSupportViewModel
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ContactSupportFragment : BaseFragment<ButtonBindingBase>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override val layoutId: Int
        get() = R.layout.fragment_contact_support
    private val viewModel: ContactSupportViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        binding.contactSupportBack.setOnSafeClickListener {
            // requireArguments throws if the fragment was created without arguments, and a missing
            // key reads as false, which takes the pairing branch.
            if (requireArguments().getBoolean("ARGS_IS_FROM_SETTINGS")) {
                (activity as BaseActivity).removeFragment(this)
            } else {
                requireActivity().startActivity(Intent(requireActivity(), PairingActivity::class.java))
                // Finishing after starting PairingActivity closes the current activity instead of
                // leaving it beneath pairing.
                requireActivity().finish()

            }
        }

        binding.buttonContactSupport.setOnSafeClickListener {
            viewModel.onAction(OpenContactSupport)
        }

        // Tied to viewLifecycleOwner, so no request list is opened after the view is destroyed,
        // and each emitted config opens the list again.
        viewModel.zendeskConfigLiveData.observe(viewLifecycleOwner) {
            // Show the Zendesk request list configured with the ticket form
            val config =
                RequestActivity.builder().withRequestSubject(getString(R.string.android_ticket))
                    .withTags(getString(R.string.android), getString(R.string.mobile))
                    .withTicketForm(it.ticketFormId, it.customFieldsList).config()
            // The list gets the built config, so a request started from its contact-us button
            // carries the subject, tags and ticket form set above.
            RequestListActivity.builder()
                .withContactUsButtonVisible(true)
                .show(requireActivity(), config)
        }


    }

    /**
     * Back sends the task to the background, as on the other screens of the start flow.
     */
    private fun setUpViews() {
        registerBackCallback()
    }
}
