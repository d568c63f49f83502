package com.torrodex.coach.sportstrackingdata.kx

/**
 * The user metadata Crashlytics keeps with its reports, here its rollouts part: the current
 * assignments [f], the worker [b] that stores them, and the stored rollout state.
 */
class p(
    @JvmField val f: RolloutAssignmentList = RolloutAssignmentList(),
    @JvmField val b: BackgroundWorker = BackgroundWorker()
) {
    /** The rollout assignments last stored by the background worker. */
    @Volatile
    var rolloutState: List<k> = emptyList()
}
