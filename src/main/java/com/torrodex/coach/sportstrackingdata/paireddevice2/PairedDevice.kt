/*
 * Holds a paired device's identity fields and flags, together with the connector and GATT API
 * objects used to reach it.
 */
package com.torrodex.coach.sportstrackingdata.paireddevice2

import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.connector.BleConnector

/**
 * The generated equals and hashCode include bleConnector and gattStandardPropertiesSdkImpl, so two
 * instances are equal only when those objects are also equal.
 */
data class PairedDevice constructor(
    val macAddress: String,
    val productName: String,
    val modelId: String,
    val serialNumber: String,
    val bonding: Boolean,
    val virtual: Boolean,
    val bleConnector: BleConnector,
    val gattStandardPropertiesSdkImpl: BluetoothDeviceRxApi
) {

    /**
     * Prints all eight properties, including the connector and API objects' own toString output.
     */
    override fun toString(): String =
        "CLPairedDevice(macAddress=$macAddress, productName=$productName, modelId=$modelId, serialNumber=$serialNumber, bonding=$bonding, virtual=$virtual, bleConnector=$bleConnector, gattStandardPropertiesSdkImpl=$gattStandardPropertiesSdkImpl)"
}
