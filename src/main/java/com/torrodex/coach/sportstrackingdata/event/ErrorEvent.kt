package com.torrodex.coach.sportstrackingdata.event

/**
 * A RUM event for an error the app met.
 */
data class ErrorEvent(
    val error: Error,
    val details: Details
) {
    /**
     * Only the error's message is carried, with no type or stack trace.
     */
    data class Error(val message: String)

    /**
     * @property isFatal whether the error ended the app; null when unknown
     */
    data class Details(val isFatal: Boolean?)
}
