/*
 * Callback that marks the fragment as connected and then asks the equipment view model to reload.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

class ReloadAction (private val fragment: DashboardEquipmentFragment): () -> Unit {
    override fun invoke() {
        fragment.run {
            isConnected = true
            equipmentViewModel.reload()
        }
    }
}
