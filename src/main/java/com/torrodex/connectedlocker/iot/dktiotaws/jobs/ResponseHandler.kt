/*
 * Acts on a next-job response. A rejected response reports JOB_REJECTED. A parsed job has its
 * firmware URL and SHA-256 extracted and the URL checked, then is downloaded and synced. Any other
 * response type is ignored, and every path that does not throw returns true.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.ota3.OtaCallback as JobResultCallback
import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import com.torrodex.coach.sportstrackingdata.ota.UpdateResponse as DktIotAWSNextJobResponse
import com.torrodex.coach.sportstrackingdata.ota.FirmwareV1
import com.torrodex.coach.sportstrackingdata.ota.FirmwareV2
import com.torrodex.coach.sportstrackingdata.ota.JobUpdateParser
import com.torrodex.coach.sportstrackingdata.ota.UpdateRejectedResponse
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidFirmwareUrlException as InvalidUrlException

internal class ResponseHandler(
    private val service: OtaJob,
    private val callback: JobResultCallback
) {
    suspend fun invoke(response: DktIotAWSNextJobResponse): Boolean {
        when (response) {
            is UpdateRejectedResponse -> {
                callback.onError(OtaError.JOB_REJECTED)
            }
            is JobUpdateParser -> {
                // A parser that yields no job is reported through onComplete and still counts as
                // handled.
                val job = response.toJobUpdate() ?: run {
                    callback.onComplete()
                    return true
                }

                // For FirmwareV2, only the first task file is used. A missing task list gives an
                // empty URL, which is then passed to isValidUrl.
                val url = when (job.firmware) {
                    is FirmwareV1 -> job.firmware.firmwareUrl
                    is FirmwareV2 -> job.firmware.taskFiles?.get(0)?.url ?: ""
                    else -> ""
                }

                val sha256 = when (job.firmware) {
                    is FirmwareV1 -> job.firmware.firmwareSHA256
                    is FirmwareV2 -> job.firmware.taskFiles?.get(0)?.sha256 ?: ""
                    else -> ""
                }

                if (!service.utils.isValidUrl(url)) {
                    // This exception escapes invoke rather than being reported through the
                    // callback.
                    throw InvalidUrlException()
                }

                // SyncLambda is the predicate of firstOrNull, so it runs on each download emission
                // until it returns true. Its result and the download outcome are not returned.
                DownloadFirmwareLambda(service, url, sha256)().firstOrNull(
                    SyncLambda(
                        service,
                        job,
                        callback
                    )
                )
            }
            else -> {}
        }
        return true
    }
}
