/*
 * Checks whether a device has a pending over-the-air update job, and reports that job's status
 * back. The checking path is a chain of flow reads, each taking only its first emission: user
 * consent, then the device's job record for its client id and thing name, then an MQTT connection,
 * then one reply to a start-next job request. That reply goes to a ResponseHandler together with a
 * new OtaJob and the caller's listener. Any exception in the chain becomes an OtaError on the
 * listener, except cancellation. Status changes read the job record again to find the client id
 * and send the status through JobRepository.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import android.content.Context
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.jobs.utils.FileUtils
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.UserConsentRepository as ConsentRepository
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.JobRepository
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.clientId
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.publishString
import com.torrodex.coach.sportstrackingdata.ota.JobUpdateParser
import com.torrodex.coach.sportstrackingdata.ota.UpdateResponse
import com.torrodex.coach.sportstrackingdata.ota.UpdateRejectedResponse
import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.enrollment.OtaListenerWrapper
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import com.torrodex.coach.sportstrackingdata.consent.NoUserConsentException
import com.torrodex.coach.sportstrackingdata.ota.StatusUpdateListener
import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.otaexceptions.AwsMqttErrorException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidFirmwareChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidFirmwareUrlException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionFormatException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.otaexceptions.DownloadFirmwareFailureException
import com.torrodex.coach.sportstrackingdata.otaexceptions.MalformedJobDocumentException
import com.torrodex.coach.sportstrackingdata.otaexceptions.MissingInstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.MissingInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.yd.DktIoTUserConsent as ConsentResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.inject

/**
 * Both methods use the same configuration and user token given at construction. `inject` resolves
 * through the Koin container, so DefaultContainerProvider must make this class a Koin component.
 */
class DktIoTAWSOTAService(
    val context: Context,
    private val dktIoTAWSConfiguration: AwsIotConfiguration,
    private val deviceConfiguration: DeviceConfiguration,
    private val userToken: String
) : DefaultContainerProvider() {

    /** All dependencies are injected lazily. */
    private val mqttClient by inject<IotMqttClient>()
    val utils by inject<FileUtils>()

     /**
      * On success the Result holds the consent that was read, since `first` returns the matching
      * element. Failures are reported twice: once to the listener as an OtaError and once as a
      * failed Result to the caller.
      */
     suspend fun checkForUpdate(listener: OtaListenerWrapper): Result<ConsentResponse> {

        // runCatching also catches CancellationException, so cancellation shows up as a failed
        // Result and not as a thrown exception.
        return runCatching {
            // First, get user consent
            ConsentRepository.getConsent(userToken)
                .first { consent ->

                    // If no consent given, stop with an error
                    if (consent.consented != true) {
                        // A null `consented` counts as no consent, not just false.
                        throw NoUserConsentException()
                    }

                    // Then, get device ID if we can
                    JobRepository.getJobs(userToken, deviceConfiguration)
                        .firstOrNull { thingInfo ->

                            if (thingInfo == null) {
                                // If the jobs flow emits nothing, firstOrNull returns null and the
                                // elvis below throws, so no connection is made.
                                throw NoDeviceFoundException()
                            }

                            // `clientId` is an imported extension property, so the compiler cannot
                            // smart-cast it after this check. That is why the connect call below
                            // still needs `!!`.
                            if (thingInfo.clientId == null) throw NoDeviceFoundException()

                            // If we can, connect to AWS
                            mqttClient.connect(dktIoTAWSConfiguration, thingInfo.clientId!!, thingInfo.thingName)
                                .first {
                                    // Ask AWS for the next pending job of this thing
                                    mqttClient.publishString<JobUpdateParser, UpdateRejectedResponse>(
                                        "\$aws/things/${thingInfo.thingName}/jobs/start-next",
                                        "")
                                        .first {
                                            // The first reply, the next job or the rejection, goes
                                            // to the listener.
                                            ResponseHandler(OtaJob(context, dktIoTAWSConfiguration, deviceConfiguration, userToken), listener)
                                                .invoke(it as UpdateResponse)
                                        }

                                    // Each lambda returns true, so `first` stops collecting after
                                    // the first emission. If the connect or publish flow completes
                                    // with no emission, `first` throws NoSuchElementException,
                                    // which the mapping below turns into GENERAL_OTA_ERROR.
                                    true
                                }

                            true
                        } ?: throw NoDeviceFoundException()

                    true
                }
        }.onFailure {
            // Logging comes before the mapping, so cancellations are logged as well, even though
            // the listener is not told.
            CLLogger.error(
                CLLogger.Domain(CLLogger.ModuleName.DKTOTA, CLLogger.DomainName.UPDATE),
                message = "Check for update failed with",
                throwable = it
            )
            // Branches are tested in order, and the first type that matches wins. For example, an
            // EmptyResponseException from the MQTT layer becomes MQTT_CONNECTION_LOST, while an
            // IllegalStateException falls through to GENERAL_OTA_ERROR.
            val error = when (it) {
                is NoUserConsentException -> OtaError.NO_USER_CONSENT
                is NoDeviceFoundException -> OtaError.THING_NOT_FOUND
                is EmptyResponseException -> OtaError.MQTT_CONNECTION_LOST
                is AwsMqttErrorException -> OtaError.AWS_MQTT_ERROR
                is MalformedJobDocumentException -> OtaError.MALFORMED_JOB_DOCUMENT
                is MissingInstructionsChecksumException -> OtaError.MISSING_INSTRUCTIONS_CHECKSUM
                is InvalidInstructionsChecksumException -> OtaError.INVALID_INSTRUCTIONS_CHECKSUM
                is MissingInstructionsUrlException -> OtaError.MISSING_INSTRUCTIONS_URL
                is InvalidInstructionsUrlException -> OtaError.INVALID_INSTRUCTIONS_URL
                is InvalidInstructionFormatException -> OtaError.INVALID_INSTRUCTION_FORMAT
                is InvalidFirmwareUrlException -> OtaError.INVALID_FIRMWARE_URL
                is DownloadFirmwareFailureException -> OtaError.DOWNLOAD_FIRMWARE_FAILURE
                is InvalidFirmwareChecksumException -> OtaError.INVALID_FIRMWARE_CHECKSUM
                is CancellationException -> null
                else -> OtaError.GENERAL_OTA_ERROR
            }
            // The error is null only for CancellationException, so a cancelled check gives the
            // listener no callback.
            if (error != null) {
                listener.onError(error)
            }
        }
    }

    /**
     * Sends the status for one job, using the client id from the first job record. Errors are not
     * thrown to the caller.
     */
    suspend fun changeStatusOfUpdate(jobId: String, updateRequest: UpdateStatus) {
        // Never set, so failures are not reported
        val listener: StatusUpdateListener? = null
        // A null record or a null client id makes `!!` throw a NullPointerException. That
        // exception is caught here along with repository failures.
        runCatching {
            JobRepository.getJobs(userToken, deviceConfiguration).firstOrNull {
                // The jobId and updateRequest are passed through unchanged. Only the client id
                // comes from the repository.
                JobRepository.sendStatus(
                    userToken,
                    it?.clientId!!,
                    updateRequest,
                    jobId
                )
                // Returning true stops collection after one record. If the jobs flow emits
                // nothing, firstOrNull returns null and no status is sent, without any error.
                true
            }
        }.onFailure {
            if (listener != null) {
                Exception(it)
                listener.onFailure()
            }
        }
    }

    private companion object {
        const val DEFAULT = 0
    }
}
