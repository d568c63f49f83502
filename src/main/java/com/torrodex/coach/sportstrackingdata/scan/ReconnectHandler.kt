/*
 * Retry-connection click: shows the connect progress again, hides the error group and reconnects
 * to the last selected device; with no device stored, only the views change.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.view.View

class ReconnectHandler(
    private val fragment: ScanDeviceFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.apply {
            binding.deviceHomeBinding.connectDeviceProgressRoot.visibility = View.VISIBLE
            binding.deviceHomeBinding.connectDeviceErrorGroup.visibility = View.GONE
            bluetoothDevice?.let {
                viewModel
                    .connectDevice(it)
            }
        }
    }
}
