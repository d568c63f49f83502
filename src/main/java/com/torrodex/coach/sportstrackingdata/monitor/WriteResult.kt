package com.torrodex.coach.sportstrackingdata.monitor

/**
 * What became of an event once its bytes were written to storage, as reported to the
 * [TelemetryLogger]: a view written with its resource count, or a long task, incomplete resource,
 * fatal or non-fatal error.
 */
sealed class WriteResult {
    /**
     * The only result with data: how many resources the written view carried.
     */
    data class Written(val resourceCount: Int) : WriteResult()

    object Dropped : WriteResult()

    object Skipped : WriteResult()

    object Failed : WriteResult()

    object Rejected : WriteResult()
}
