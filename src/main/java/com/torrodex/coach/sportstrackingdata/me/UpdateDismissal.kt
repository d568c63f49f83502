package com.torrodex.coach.sportstrackingdata.me

/**
 * Represents the different state of an user dismissal (or not)
 * - USER_DISMISSED: the user dismissed the update
 * - UPDATE_COMPLETED: the update is completed
 */
enum class UpdateDismissal {
    /**
     * Set once the user has chosen to skip the update, as opposed to finishing it.
     */
    USER_DISMISSED,
    UPDATE_COMPLETED
}
