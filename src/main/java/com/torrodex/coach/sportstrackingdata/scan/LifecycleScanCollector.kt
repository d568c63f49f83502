/*
 * Drives the scan screen from the view model's connection states: invoke collects the outputs flow
 * only while the fragment is resumed and hands every state to ScanEventHandler, which flips the
 * fragment's panels, fills the device adapter and moves on to the completion, help or pairing
 * screens. The handler works only through the fragment, so its binding, adapter, view model and
 * host activity must be live when a state arrives, and the host must be a BaseActivity.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import timber.log.Timber
import com.torrodex.coach.sportstrackingdata.bikes.BikeModel
import com.torrodex.coach.sportstrackingdata.pairing4.ConnectionState as BikeConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.pairing3.PairingCompletionFragment
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity

class LifecycleScanCollector(private val fragment: ScanDeviceFragment) {

    private class ScanEventHandler(
        private val fragment: ScanDeviceFragment
    ) : FlowCollector<BikeConnectionState> {

        override suspend fun emit(value: BikeConnectionState) {
            when (value) {
                is BikeConnectionState.DeviceList -> {
                    val results = value.bluetoothDeviceList
                    Timber.d("Device captured")
                    fragment.deviceAdapter.devices = results
                    // notify changes in data
                    fragment.deviceAdapter.notifyDataSetChanged()
                    // Only when the device-list panel is showing does a new list swap it for the
                    // loader panel; otherwise just the adapter data changes.
                    if (fragment.binding.deviceListBinding.root.visibility == View.VISIBLE) {
                        fragment.binding.connectLoaderBinding.root.visibility = View.VISIBLE
                        fragment.binding.deviceListBinding.root.visibility = View.GONE
                    }
                }
                is BikeConnectionState.BikeDisplay -> {
                    val result = value.bikeItem
                    fragment.apply {
                        // Both images use the same drawable looked up from the bike's image key,
                        // and the text formats the bike name into the loading string.
                        this.binding.deviceListBinding.bikeImage
                            .setImageResource(BikeModel.drawableResFor(result.image))
                        this.binding.deviceHomeBinding.connectDeviceImage
                            .setImageResource(BikeModel.drawableResFor(result.image))
                        this.binding.deviceHomeBinding.connectDeviceText
                            .text = getString(R.string.pairing_scan_pairing_loading, result.name)
                    }
                }
                is BikeConnectionState.Connected -> {
                    val device = value.bluetoothDevice
                    Timber.d("Device connected - FRONT\n$device")
                    fragment.viewModel.apply {
                        // Cancels the connection job, if any, before the completion fragment is
                        // added with the ADDED screen type.
                        connectionJob?.cancel(null)
                    }
                    fragment.activity.run {
                        this as BaseActivity
                        addFragment(
                            PairingCompletionFragment.newInstance(PairingCompletionFragment.ScreenType.ADDED)
                        )
                    }
                }
                BikeConnectionState.Scanning -> {
                    Timber.d("Device connection non established")
                    fragment.apply {
                        // Swaps the connect progress for the error group; ReconnectHandler makes
                        // the reverse swap and connects again.
                        this.binding.deviceHomeBinding.connectDeviceProgressRoot.visibility = View.GONE
                        this.binding.deviceHomeBinding.connectDeviceErrorGroup.visibility = View.VISIBLE
                    }
                }
                BikeConnectionState.Failed -> {
                    // A failed connection restarts scanning instead of showing an error.
                    fragment.startScan()
                }
                is BikeConnectionState.Paired -> {
                    fragment.showHelpDialog()
                }
                is BikeConnectionState.Unpaired -> {
                    Timber.d("Scan result : Time's UP")
                    fragment.apply {
                        // Stops the loader spinner and offers the retry and help buttons.
                        binding.connectLoaderBinding.scanDeviceProgressIcon.visibility = View.GONE
                        binding.connectLoaderBinding.scanDeviceListRetry.visibility = View.VISIBLE
                        binding.connectLoaderBinding.scanDeviceListHelp.visibility = View.VISIBLE
                    }
                }
                is BikeConnectionState.Idle -> {
                    fragment.apply {
                        binding.connectLoaderBinding.loaderLayout.root.visibility = View.GONE
                    }
                    fragment.showHelpDialog()
                }
                BikeConnectionState.Pairing -> {
                    fragment.activity.run {
                        this as BaseActivity
                        fragment.viewModel.apply {
                            // The selection timer is cancelled before this activity starts the
                            // pairing activity and finishes, which takes it off the back stack.
                            onSelectedTimer?.cancel(null)
                        }
                        startActivity(Intent(this, PairingActivity::class.java))
                        finish()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Suspends until the calling coroutine is cancelled; flowWithLifecycle stops upstream
     * collection when the fragment drops below RESUMED and starts it again on the next resume, so
     * the handler runs only while the fragment is resumed.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel
            .outputs
            // Include only events between resume and pause lifecycle events
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(LifecycleScanCollector.ScanEventHandler(fragment))
    }
}
