package com.torrodex.coach.sportstrackingdata.rb

/**
 * Represents the tracking consent status.
 */
enum class ConsentState {
    GRANTED,
    NOT_GRANTED,
    /**
     * Kept apart from NOT_GRANTED so an undecided state stays distinguishable.
     */
    PENDING
}
