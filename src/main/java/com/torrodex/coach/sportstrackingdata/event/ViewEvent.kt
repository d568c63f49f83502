package com.torrodex.coach.sportstrackingdata.event

/**
 * A RUM event describing a view, with the performance figures gathered while it was shown.
 */
data class ViewEvent(
    val view: EventView,
    val performance: Performance
) {
    /**
     * timings may be null, so the resource ids can only be reached through a null check.
     */
    data class Performance(val timings: Timings?)

    /**
     * @property resources the ids of the resources the view loaded, when known
     */
    data class Timings(val resources: List<String>?)
}
