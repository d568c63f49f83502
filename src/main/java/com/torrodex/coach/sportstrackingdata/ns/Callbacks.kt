package com.torrodex.coach.sportstrackingdata.ns

/**
 * Callbacks of the BLE response pipeline; a Listener receives one value at a time, as the tree's
 * common.callback.Listener does.
 */
class Callbacks {
    /**
     * Values arrive as Any?, so a listener has to check what it receives.
     */
    interface Listener : com.torrodex.coach.sportstrackingdata.common.callback.Listener<Any?>
}
