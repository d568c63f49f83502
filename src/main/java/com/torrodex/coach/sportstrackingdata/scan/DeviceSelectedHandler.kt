package com.torrodex.coach.sportstrackingdata.scan

import android.bluetooth.BluetoothDevice
import android.view.View
import timber.log.Timber

class DeviceSelectedHandler(
    private val fragment: ScanDeviceFragment
) : (BluetoothDevice, Int) -> Unit {
    override fun invoke(clickedDevice: BluetoothDevice, position: Int) {
        // Handle device click here
        Timber.d("Device clicked @$position\n$clickedDevice")
        // Assign the device object
        fragment.bluetoothDevice = clickedDevice
        // Cancel timer
        fragment.viewModel.apply {
            // Stops the selection timer so it does not expire while connecting.
            onSelectedTimer?.cancel(null)
        }
        with(fragment) {
            // Change the view to connect
            binding.deviceHomeBinding.root.visibility = View.VISIBLE
            // Attempt connecting the selected device
            viewModel.connectDevice(clickedDevice)
        }
    }
}
