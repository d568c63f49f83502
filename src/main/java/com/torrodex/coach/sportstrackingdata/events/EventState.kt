package com.torrodex.coach.sportstrackingdata.events

/**
 * A state that an EventReporter reports; its Flags are what handlers are handed with it.
 */
class EventState {

    /** The flags of an event, each an int. */
    class Flags(val values: Set<Int>)

    /**
     * One map for the whole class, so a change made through any state is seen by all of them.
     */
    companion object {
        /** Ids grouped by group id, shared by every state. */
        @JvmField
        val groupsById: HashMap<Int, HashSet<Int>> = HashMap()
    }
}
