/*
 * Runs one timed Bluetooth scan for the pairing screen. It first shows any already paired bike,
 * then gathers scan results into one list and emits a device list on each success. When the
 * timeout ends the scan, it emits a final state chosen by whether any device was found.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.pairing4.ConnectionState
import com.torrodex.coach.sportstrackingdata.connection.ScanDeviceResult
import com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class ScanLoop(private val model: ScanDeviceViewModel) {
    suspend fun run() {
        model.getSelectedBikeUseCases.findPairedBike()?.let { bike ->
            model.uiEvents.emit(ConnectionState.BikeDisplay(bike))
        }

        // The same mutable list is emitted on every success and keeps growing across results.
        val foundDevices = arrayListOf<BluetoothDevice>()

        // The final state is only reported once the scan times out
        try {
            // If the scan flow completes before the timeout, no final state is emitted.
            withTimeout(ScanDeviceViewModel.scanTimeout) {
                scanDevices(foundDevices)
            }
        } catch (e: TimeoutCancellationException) {
            // Example: two devices found before the timeout emit Unpaired; none found emits
            // Paired.
            if (foundDevices.isNotEmpty()) {
                model.uiEvents.emit(ConnectionState.Unpaired)
            } else {
                model.uiEvents.emit(ConnectionState.Paired)
            }
        }

    }

    private suspend fun scanDevices(foundDevices: ArrayList<BluetoothDevice>) {
        model.connectivityRepository
            .startScan()
            .collect {
                when (it) {
                    ScanDeviceResult.ScanDeviceError -> {
                        // An error waits two seconds and emits Paired, and collection goes on
                        // until the timeout.
                        delay(2000)
                        model.uiEvents.emit(ConnectionState.Paired)
                    }
                    is ScanDeviceResult.ScanDeviceSuccess -> {
                        foundDevices.addAll(it.bluetoothDeviceList)
                        model.uiEvents.emit(ConnectionState.DeviceList(foundDevices))

                    }
                    else -> {
                        // other results are ignored
                    }
                }
            }
    }
}
