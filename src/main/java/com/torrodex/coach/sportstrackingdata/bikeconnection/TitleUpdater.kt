package com.torrodex.coach.sportstrackingdata.bikeconnection

import com.torrodex.ebike.R

/**
 * Shows the bike name on the equipment card, falling back to the default label.
 */
internal class TitleUpdater(
    private val fragment: DashboardEquipmentFragment
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        val binding = fragment.binding
        // A null name falls back to the default bike label from resources.
        binding.equipmentNameText.text = p1 ?: fragment.resources.getString(R.string.common_my_bike_decathlon)
    }
}
