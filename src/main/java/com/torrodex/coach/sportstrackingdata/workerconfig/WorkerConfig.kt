package com.torrodex.coach.sportstrackingdata.workerconfig

/**
 * The flag set the application component reports for Hilt's fragment getContext fix. An empty set
 * keeps Hilt's default behaviour, in which a fragment's context is null once it is detached.
 */
class WorkerConfig(val disableFragmentGetContextFix: Set<Boolean>) {

    companion object {
        @JvmField
        val DEFAULT = WorkerConfig(emptySet())
    }
}
