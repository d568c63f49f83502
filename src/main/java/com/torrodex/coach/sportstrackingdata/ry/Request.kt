package com.torrodex.coach.sportstrackingdata.ry

/**
 * A request a Dispatcher passes on; handling it carries out execute().
 */
fun interface Request {
    /**
     * RequestHandler runs this on the caller's thread.
     */
    fun execute()

    /** Passed along with a dispatched request. */
    interface Callback

    /**
     * One map is created with the class and shared by all requests. HashMap does no locking of its
     * own.
     */
    companion object {
        /** Ids grouped by group id, shared by every request. */
        @JvmField
        val groupsById: HashMap<Int, HashSet<Int>> = HashMap()
    }
}
