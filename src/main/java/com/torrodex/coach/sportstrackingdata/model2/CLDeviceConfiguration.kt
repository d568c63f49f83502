/*
 * Holds a device's product, revision, Bluetooth and component details as a data class.
 */
package com.torrodex.coach.sportstrackingdata.model2

data class CLDeviceConfiguration(
    val productFamily: String,
    var productCommercialName: String,
    val productModelId: String,
    val productSerialNumber: String,
    val productHardwareRevision: String,
    val productFirmwareRevision: String,
    val productSoftwareRevision: String? = null,
    val bluetoothName: String,
    val epc: String? = null,
    val deviceComponents: List<DeviceComponent> = emptyList()
) {
    /**
     * The replacement runs in init, so equals, hashCode and copy all see the underscored name.
     * Later assignments to the var are not rewritten.
     */
    init {
        // The commercial name is kept with underscores instead of spaces
        productCommercialName = productCommercialName.replace(" ", "_")
    }
}
