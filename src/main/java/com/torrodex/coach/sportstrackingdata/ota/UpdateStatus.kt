package com.torrodex.coach.sportstrackingdata.ota

/**
 * Enumerates the different update statuses.
 */
enum class UpdateStatus(val value: String) {

    /**
     * Update started.
     */
    IN_PROGRESS("IN_PROGRESS"),

    /**
     * Update finished with success.
     */
    SUCCEEDED("SUCCEEDED"),

    /**
     * Update finished with error.
     */
    FAILED("FAILED"),

    /**
     * Update request was rejected.
     */
    REJECTED("REJECTED")
}
