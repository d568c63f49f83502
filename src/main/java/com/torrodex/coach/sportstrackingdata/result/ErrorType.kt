package com.torrodex.coach.sportstrackingdata.result

/**
 * Kind of failure carried by an [ErrorResult].
 */
enum class ErrorType {
    UNKNOWN,
    NETWORK_ERROR,
    NO_BIKE_FOUND,
    PARSING_FAILED,
    /**
     * Entry order sets the ordinals, so reordering entries changes them.
     */
    ACTIVITY_HAS_ALREADY_BEEN_IMPORTED
}
