package com.torrodex.coach.sportstrackingdata.pairingscan

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.paireddevice2.DeviceNameFilter
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.regex.Pattern

/**
 * State of the pairing scan screen: the nearby devices whose names match the configured pattern.
 * PairingScanActivity and the Koin module build it from a context and the shared connector.
 */
class ScanViewModel(val context: Context, private val bleConnector: BleConnector) : ViewModel() {

    // Replays every device found, so a collector that starts after the scan still sees them all.
    private val foundDevices = MutableSharedFlow<BluetoothDevice>(replay = Int.MAX_VALUE)

    /**
     * Each matching device once, by MAC address, in the order the scan found them.
     */
    val deviceFlow: Flow<BluetoothDevice> = foundDevices

    /**
     * The running scan; disposed when a new scan starts and when the view model is cleared.
     */
    private var scan: Disposable? = null

    /**
     * Scans for devices whose whole name matches the pattern; a scan already running is stopped
     * first. A scan error ends the scan and keeps the devices found so far.
     */
    fun startScan(pattern: Pattern) {
        // Stopping the old scan first keeps two scans from emitting into the same flow at once.
        scan?.dispose()
        // With a replay buffer of Int.MAX_VALUE tryEmit always has room. The empty error handler
        // ends the scan without a report.
        scan = bleConnector.scan(DeviceNameFilter(pattern))
            .distinct { it.address }
            .subscribe({ foundDevices.tryEmit(it) }, { })
    }

    override fun onCleared() {
        // Stops the scan along with the screen.
        scan?.dispose()
    }
}
