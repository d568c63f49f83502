package com.torrodex.coach.sportstrackingdata.monitor

/**
 * A telemetry handler that is told about each event written to storage.
 */
interface TelemetryLogger {
    /**
     * @param id the id of the view, resource or error the event belongs to
     */
    fun log(id: String?, event: WriteResult)
}
