package com.torrodex.coach.sportstrackingdata.ke

/**
 * Options held in DeviceRegistry.enabledFlags, which starts with none set.
 */
internal enum class JobFlag {
    /**
     * The job does not need to update its status after it finished.
     */
    DO_NOT_CHANGE_JOB_STATUS_AFTER_SUCCESS_OR_FAILURE,
    /**
     * All verbose logs are shown
     */
    LOG_LEVEL_VERBOSE,
}
