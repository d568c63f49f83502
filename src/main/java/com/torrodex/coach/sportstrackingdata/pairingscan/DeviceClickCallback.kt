package com.torrodex.coach.sportstrackingdata.pairingscan

import android.view.View
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity
import com.torrodex.coach.sportstrackingdata.hex.trimTrailingNulls
import com.torrodex.coach.sportstrackingdata.instructions.BluetoothDeviceInfo
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * A tapped row of the scan list: the device is connected through the shared connector (and bonded
 * when the configuration asks for a bond), its serial number is read from the Device Information
 * service, and OnDevicePairedAction hands it to the host and opens the success screen. A failure
 * is published on PairingBus as DeviceConnectErrorEvent and handed to ScanErrorHandler, which
 * hides the spinner so another device can be tapped.
 */
class DeviceClickCallback(private val activity: PairingScanActivity) : (DeviceIdentity) -> Unit {

    /** The pairing under way; a new tap replaces it. */
    private var pairing: Disposable? = null

    override fun invoke(device: DeviceIdentity) {
        // Only scanned Bluetooth devices can be connected; the list holds nothing else.
        val bluetoothDevice = (device as? BluetoothDeviceInfo)?.bluetoothDevice ?: return
        val connector = AppComponents.provideBleConnector(activity)
        // Without a config no bond is created.
        val createBond = activity.config?.createBond ?: false

        // The spinner shows from the tap on; on failure ScanErrorHandler hides it again.
        activity.binding.progressView.visibility = View.VISIBLE
        // A new tap disposes the pairing still under way, so only the last tapped device reaches
        // the success screen or the error path.
        pairing?.dispose()
        // connectDevice only completes, so getConnection is deferred to run after the connect
        // rather than when the chain is built. BLE work runs on the io scheduler, and both
        // callbacks run on the main thread because they touch views.
        pairing = connector.connectDevice(bluetoothDevice, createBond, false)
            .andThen(Single.defer { connector.getConnection(bluetoothDevice.address) })
            .flatMap { connection -> connection.readCharacteristic(SERIAL_NUMBER) }
            .map { String(it, Charsets.UTF_8).trimTrailingNulls() }
            // A device without the serial number characteristic is paired with an empty one.
            .onErrorResumeNext { error: Throwable ->
                if (error is BleCharacteristicNotFoundException) Single.just("") else Single.error(error)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { serialNumber -> OnDevicePairedAction(activity, device).invoke(device, serialNumber) },
                { error ->
                    PairingBus.publish(DeviceEvent.DeviceConnectErrorEvent(error))
                    ScanErrorHandler(activity).invoke(error)
                }
            )
    }

    /**
     * Holds the Device Information characteristic read after connecting.
     */
    private companion object {
        /** Serial Number String of the Bluetooth SIG's Device Information service. */
        val SERIAL_NUMBER: UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")
    }
}
