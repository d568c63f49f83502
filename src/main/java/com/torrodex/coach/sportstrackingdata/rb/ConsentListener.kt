package com.torrodex.coach.sportstrackingdata.rb

/**
 * Listener notified when the consent status changes.
 */
fun interface ConsentListener {
    /**
     * Called when the consent state transitions to a new value.
     *
     * @param previous the previous consent state.
     * @param current the new consent state.
     */
    fun onConsentChanged(previous: ConsentState, current: ConsentState)
}
