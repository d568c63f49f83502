package com.torrodex.coach.sportstrackingdata.kx

/**
 * The rollout assignments Crashlytics attaches to its reports, at most [maxEntries] of them.
 */
class RolloutAssignmentList(private val maxEntries: Int = 128) {
    private val assignments = ArrayList<k>()

    /** A copy of the current assignments. */
    @Synchronized
    fun a(): List<k> = ArrayList(assignments)

    /**
     * Replaces the assignments with the given ones (the first [maxEntries]); true when that changed
     * them.
     */
    @Synchronized
    fun b(newAssignments: List<k>): Boolean {
        val kept = newAssignments.take(maxEntries)
        // Compares element by element after the cut to maxEntries, so with the default an input of
        // 200 keeps its first 128, and an equal list reports no change.
        if (kept == assignments) return false
        assignments.clear()
        assignments.addAll(kept)
        return true
    }
}
