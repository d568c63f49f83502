/*
 * Suspends while it collects the pairing view model's loading flow and passes each value to the
 * connection visibility collector.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

class CollectConnectionStateJob(private val fragment: DashboardEquipmentFragment) {

    suspend fun run() {
        fragment.run {
            legacyPairingViewModel.isLoading.collect(ConnectionVisibilityCollector(this))
        }
    }
}
