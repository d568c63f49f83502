/*
 * Connects the MQTT client for an enrolled device using its certificateId and thing name, then
 * sends a job status update. jobStatusUpdater is the predicate of first, so it runs on each value
 * the connection flow emits until it returns true.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice as DeviceDetails
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.ota.UpdateListener
import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus

internal class ChangeStatusOfUpdate(
    private val service: OtaJob,
    private val jobId: String,
    private val updateRequest: UpdateStatus,
    private val statusCallback: UpdateListener
) {
    /**
     * Needs a non-null device carrying a certificateId, otherwise NoDeviceFoundException is thrown
     * before any connection is attempted.
     */
    suspend fun invoke(job: DeviceDetails?): Boolean {
        val id = job?.certificateId ?: throw NoDeviceFoundException()
        service.mqttClient.value.connect(service.configuration, id, job.thingName).first(
            { service.jobStatusUpdater(job, jobId, updateRequest, statusCallback) }
        )

        // Reached only after the predicate accepts a value; otherwise first throws.
        return true
    }
}
