package com.torrodex.coach.sportstrackingdata.bikeconnection

/**
 * Forwards battery level updates to the equipment card.
 */
internal class BatteryTextUpdater(
    private val fragment: DashboardEquipmentFragment
) : Function1<Int?, Unit> {
    /**
     * A null level is passed through; the equipment card decides how to display it.
     */
    override fun invoke(p1: Int?) {
        fragment.setBatteryText(batteryPercentage = p1)
    }
}

/** The sensor value the card shows is the battery level. */
internal typealias StatusCodeHandler = BatteryTextUpdater
