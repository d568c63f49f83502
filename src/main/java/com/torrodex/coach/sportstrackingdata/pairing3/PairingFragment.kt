/*
 * Acts as a routing screen at the start of pairing. It reads the first stored consent value on the
 * IO dispatcher, then commits PairingSetupFragment when both terms and policies are accepted and
 * ConsentsFragment otherwise.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.consents.ConsentsFragment
import com.torrodex.coach.sportstrackingdata.databinding.SimpleBindingBase as FragmentPairingBinding
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.PairingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PairingFragment : BindingFragment<FragmentPairingBinding>() {

    override val layoutId = R.layout.fragment_pairing
    private val viewModel: PairingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        lifecycleScope.launch {
            // firstOrNull takes one emission and stops collecting, and an empty flow yields null,
            // which routes to consents.
            val consent = viewModel.preferencesManager
                .observeConsentsBlocking()
                .flowOn(Dispatchers.IO).firstOrNull()
            // For example, terms true with policies false counts as not accepted, and so does a
            // null consent.
            val consentsAccepted = consent != null && consent.terms && consent.policies
            // The local name hides the fragment's activity property and holds the host cast to
            // BaseActivity for commitFragment.
            val activity = (activity as BaseActivity)
            if (consentsAccepted) {
                activity.commitFragment(PairingSetupFragment())
            } else {
                activity.commitFragment(ConsentsFragment())
            }
        }
    }

    /**
     * Back sends the task to the background while the route is being decided.
     */
    private fun setupViews() {
        registerBackCallback()
    }
}
