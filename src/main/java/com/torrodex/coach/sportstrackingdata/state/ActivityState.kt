package com.torrodex.coach.sportstrackingdata.state

/**
 * State of a local venture. The constant name is what the venture table stores in its state
 * column, so a renamed constant no longer reads back older rows.
 */
enum class ActivityState {
    /**
     * Rows store names, not ordinals, so reordering or appending constants keeps old rows
     * readable.
     */
    RUNNING,
    PAUSED,
    AUTO_PAUSED,
    DISCONNECTED,
    FINISHED,
}
