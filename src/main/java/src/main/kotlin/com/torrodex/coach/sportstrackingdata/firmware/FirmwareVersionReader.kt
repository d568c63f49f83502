package com.torrodex.coach.sportstrackingdata.firmware

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.model2.RevisionType
import io.reactivex.disposables.Disposable

class FirmwareVersionReader(
        val bleConnector: BleConnector,
        val gattStandard: BluetoothDeviceRxApi,
        val firmwareVersionCharacteristic: RevisionType,
        val expectedFirmwareVersion: String
) {
    /**
     * Stays null until something assigns it.
     */
    var disposable: Disposable? = null

    /**
     * Reads the device's revision string (firmware or software, as configured) and hands it to
     * onSuccess once it equals the expected version; a different version or a failed read is tried
     * again up to three times, then onError gets the last error.
     */
    fun fetchFirmwareVersion(device: BluetoothDevice, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // The revision getters of the standard GATT API are named after the pairing calls.
        val revision = when (firmwareVersionCharacteristic) {
            RevisionType.FIRMWARE_REVISION -> gattStandard.pairDevice(device)
            RevisionType.SOFTWARE_REVISION -> gattStandard.connectDevice(device)
        }
        disposable = revision
            .map(VersionVerifier<String, String>(this))
            .retry(RetryPredicate<Int, Throwable>(device))
            .subscribe(FirmwareVersionConsumer<String>(onSuccess), FirmwareFetchErrorConsumer<Throwable>(device, onError))
    }
}
