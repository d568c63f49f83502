package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import android.content.Context
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.enrollment.OtaListenerWrapper
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.ota.UpdateListener
import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.JobRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.inject

/**
 * The AWS IoT Jobs client of one enrolled device: it finds the thing the user enrolled for the
 * device and talks to the thing's jobs topics over MQTT, with the user's token for the lookups.
 * Dependencies come lazily from the IoT SDK container.
 */
class OtaJob(
    val context: Context,
    clientConfiguration: AwsIotConfiguration,
    awsIoTLogin: DeviceConfiguration,
    private val authToken: String,
) : DefaultContainerProvider() {

    val configuration: AwsIotConfiguration = clientConfiguration
    val deviceConfiguration: DeviceConfiguration = awsIoTLogin

    /**
     * inject() is lazy: the client is resolved on first .value, not when the OtaJob is built.
     */
    val mqttClient: Lazy<IotMqttClient> = inject()

    /** Replies to a status change are only logged. */
    private val statusListener = object : UpdateListener {
        // These callbacks only log; no outcome reaches the caller of changeStatusOfUpdate.
        override fun onStart() = log("Sending job status")
        override fun onSucceeded() = log("Job status accepted")
        override fun onFailed() = log("Job status rejected")
    }

    /**
     * The thing enrolled for this device by the signed-in user (same user, model and serial
     * number), or null when there is none.
     */
    private fun enrolledThing(): Flow<EnrolledDevice?> = JobRepository.getJobs(authToken, deviceConfiguration)

    /**
     * Sets the status of job jobId of the device's thing: connects with the thing's certificate,
     * then publishes the status on the job's update topic. Failures are logged, not thrown.
     */
    suspend fun changeStatusOfUpdate(jobId: String, updateRequest: UpdateStatus) {
        runCatching {
            // firstOrNull() takes the first lookup result. No emission and a null device both end
            // in NoDeviceFoundException, which is logged below.
            val thing = enrolledThing().firstOrNull() ?: throw NoDeviceFoundException()
            // first {} keeps collecting until jobStatusUpdater returns true, then stops. A flow
            // that ends before that throws NoSuchElementException, which is also logged.
            mqttClient.value.connect(configuration, thing.certificateId, thing.thingName).first {
                jobStatusUpdater(thing, jobId, updateRequest, statusListener)
            }
        }.onFailure {
            // Every failure ends here; changeStatusOfUpdate returns normally either way.
            CLLogger.error(
                CLLogger.Domain(CLLogger.ModuleName.DKTOTA, CLLogger.DomainName.UPDATE),
                message = "Change status of job $jobId to $updateRequest failed with",
                throwable = it
            )
        }
    }

    /** The update check runs through the OTA service, for this device and user. */
    suspend fun checkForUpdate(listener: OtaListenerWrapper) =
        DktIoTAWSOTAService(context, configuration, deviceConfiguration, authToken).checkForUpdate(listener)

    private fun log(message: String) =
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.DKTOTA, CLLogger.DomainName.UPDATE), message = message)
}
