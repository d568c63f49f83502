package com.torrodex.coach.sportstrackingdata.firmware

import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.model2.RevisionType
import io.reactivex.disposables.Disposable as SuccessErrorConsumer

class FirmwareVersionReader(
        val bleConnector: BleConnector,
        val gattStandard: BluetoothDeviceRxApi,
        val firmwareVersionCharacteristic: RevisionType,
        val expectedFirmwareVersion: String
) {
    /**
     * Stays null until something assigns it.
     */
    var disposable: SuccessErrorConsumer? = null

}
