/*
 * Two toggles write the terms and policies flags into one Consents object. Each toggle change, and
 * the view's creation, re-evaluates whether the register button is enabled. A click launches
 * PairingStartLambda for this fragment on its lifecycle scope. It then commits
 * PairingSetupFragment at once, without waiting for that coroutine. The host activity must be a
 * BaseActivity, or the cast throws.
 */
package com.torrodex.coach.sportstrackingdata.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment
import com.torrodex.coach.sportstrackingdata.databinding.ConsentsBindingBase
import com.torrodex.coach.sportstrackingdata.pairing3.PairingSetupFragment
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import com.torrodex.ride.data.preference.model.Consents
import kotlinx.coroutines.launch

/**
 * Shown by PairingFragment while the pairing consents are missing: the terms and the policies
 * toggles must both be on before the start button saves them and opens the pairing setup.
 */
class ConsentsFragment : BluetoothFragment<ConsentsBindingBase>() {

    override val layoutId: Int = R.layout.fragment_consents

    /**
     * This is a Lazy, not the view model itself: the activity-scoped instance is made on first
     * access to its value.
     */
    val legacyPairingViewModel = activityViewModels<LegacyPairingViewModel>()

    val consents = Consents()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toggleOne.setOnCheckedChangeListener { _, isChecked ->
            consents.terms = isChecked
            updateStartButton()
        }
        binding.toggleTwo.setOnCheckedChangeListener { _, isChecked ->
            consents.policies = isChecked
            updateStartButton()
        }
        // Sets the button from the current flags before any toggle fires.
        updateStartButton()
        binding.registerButton.setOnSafeClickListener {
            lifecycleScope.launch(block = PairingStartLambda(this))
            (activity as BaseActivity).commitFragment(PairingSetupFragment())
        }
    }

    private fun updateStartButton() {
        // Both flags must be true; terms on with policies off leaves the button disabled.
        binding.registerButton.isEnabled = consents.terms && consents.policies
    }
}
