package com.torrodex.coach.sportstrackingdata.bikeconnection

/**
 * Connects directly when the given MAC address belongs to a device bonded at
 * system level, otherwise opens pairing.
 */
internal class BondedDeviceChecker(
    private val feature: DashboardEquipmentFragment
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        // With no stored address, pairing is opened directly.
        if (p1 == null) {
            DashboardEquipmentFragment.openPairingActivity(feature)
        } else {
            val adapter = feature.bluetoothAdapter
            val bonded = adapter?.bondedDevices
            // A missing adapter or an empty bond list counts as not bonded, so pairing opens.
            val isBonded = if (bonded.isNullOrEmpty()) {
                false
            } else {
                bonded.any { device -> device.address == p1 }
            }
            if (isBonded) {
                // Set before connecting so that the disconnect handler skips its lost-connection
                // snackbar for this attempt.
                feature.isConnected = true
                feature.equipmentViewModel.connectBondedDevice()
            } else {
                DashboardEquipmentFragment.openPairingActivity(feature)
            }
        }
    }
}
