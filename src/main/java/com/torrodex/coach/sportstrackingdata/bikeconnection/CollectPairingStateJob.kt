/*
 * Collects the same loading flow and passes each value to the collector that force-reloads
 * equipment.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

class CollectPairingStateJob (private val fragment: DashboardEquipmentFragment) {

    suspend fun run() {
        fragment.run {
            legacyPairingViewModel.isLoading.collect(PairingStateCollector(this))
        }
    }
}
