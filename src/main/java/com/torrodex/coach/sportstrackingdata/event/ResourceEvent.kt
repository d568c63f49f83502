package com.torrodex.coach.sportstrackingdata.event

/**
 * A RUM event for a resource (e.g. a network request) a view loaded.
 */
data class ResourceEvent(
    val resource: Resource,
    val details: Details
) {
    /**
     * The resource is known here only by its id; Details holds its state.
     */
    data class Resource(val id: String)

    /**
     * @property isComplete whether the resource was loaded to its end; null when unknown
     */
    data class Details(val isComplete: Boolean?)
}
