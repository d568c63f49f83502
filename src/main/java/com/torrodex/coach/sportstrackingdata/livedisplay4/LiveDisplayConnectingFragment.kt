/*
 * Drives the screen shown while the app connects to the live display. It requests Bluetooth
 * activation, styles the background and status text after the current bike, and forwards view
 * model events to a handler. Bluetooth requests go through activateBluetoothResult, and its
 * callback requests again on RESULT_OK. Each request passes an authorization dialog and a
 * ConnectingModelLaunchLambda to launchAfterDialog. The launcher must be registered before the
 * first request.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.dialogs.BluetoothPairingDialogs.buildBluetoothAuthorizationDialog
import com.torrodex.coach.sportstrackingdata.databinding.ConnectingBaseBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.livedisplay4.DashboardEventHandler as ConnectingEventHandler

class LiveDisplayConnectingFragment : BindingFragment<ConnectingBaseBinding>() {

    override val layoutId = R.layout.live_display_connecting_fragment

    /**
     * Created lazily by viewModels() and scoped to this fragment. ConnectingModelLaunchLambda
     * reads it whenever it runs.
     */
    val viewModel : LiveDisplayConnectingViewModel by viewModels()

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * so requestBluetoothActivation must not run before that.
     */
    lateinit var activateBluetoothResult: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against the activity's result registry passed in explicitly. Only RESULT_OK
        // leads to another activation request, and every other result code is ignored.
        activateBluetoothResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), requireActivity().activityResultRegistry) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestBluetoothActivation()
            }
        }

        // Asks as soon as the view exists, so every view re-creation asks again.
        requestBluetoothActivation()

        // If getCurrentBike returns null, the background and status text keep their layout
        // defaults.
        lifecycleScope.launch {
            viewModel.getCurrentBike()?.let { bike ->
                // Background depends on the brand and display model; unknown combinations keep the default one
                val backgroundId = when(bike.brand){
                    "VAN RYSEL" -> {
                        when(bike.displayType) {
                            "ERGO920" -> R.drawable.bg_live_display_connecting_ergo920_gravel
                            else -> null
                        }
                    }
                    "Rockrider" -> {
                        when(bike.displayType) {
                            "ERGO920" -> R.drawable.bg_live_display_connecting_ergo920
                            "ERGO900" -> 2131230902
                            "EB100" -> 2131230901
                            else -> null
                        }
                    }
                    "BTWIN",
                    "Riverside" -> {
                        when(bike.displayType) {
                            "EB100" -> 2131230901
                            else -> null
                        }
                    }
                    else -> null
                }

                // Only a non-null ID is applied. For example, a VAN RYSEL bike with an EB100
                // display maps to null and keeps the layout's background.
                backgroundId?.also { binding.contentLayout.setBackgroundResource(it) }


                // The bike's name fills the placeholder in ride_live_connecting_to.
                binding.statusText.text = getString(R.string.ride_live_connecting_to, bike.name)
            }
        }

        // ConnectingEventHandler is the import alias for DashboardEventHandler. Observing with
        // viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ConnectingEventHandler(this))

        // Cancel finishes the hosting activity. The safe call skips this when the fragment has no
        // activity.
        binding.btnCancel.setOnSafeClickListener {
            activity?.finish()
        }
    }

    /**
     * Runs on view creation and again after an activation result of RESULT_OK.
     */
    fun requestBluetoothActivation() {
        activateBluetoothResult.launchAfterDialog(buildBluetoothAuthorizationDialog(requireContext()),
            ConnectingModelLaunchLambda(this))
    }

}
