package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.ota.JobUpdateResponse
import com.torrodex.coach.sportstrackingdata.ota.PublishJobUpdate
import com.torrodex.coach.sportstrackingdata.ota.UpdateRejectedResponse
import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.publishString
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

/**
 * The AWS IoT jobs of the devices the signed-in user has enrolled: finds the thing a device is
 * enrolled as, and sends job status changes for it over the shared MQTT client.
 */
object JobRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()
    private val mqttClient: IotMqttClient by inject()

    /**
     * The thing enrolled for this device by the token's user (same model and serial number), or
     * null when there is none; re-emits when the stored devices change.
     */
    fun getJobs(userToken: String, deviceConfiguration: DeviceConfiguration): Flow<EnrolledDevice?> {
        val userId = jwtSubjectReader.extractSubject(userToken)
        return database.enrolledDeviceDao.findDevice(
            userId = userId,
            modelId = deviceConfiguration.productModelId,
            productSerialNumber = deviceConfiguration.productSerialNumber
        ).asFlow().map { it.executeAsOneOrNull() }
    }

    /**
     * Publishes the status of job jobId on the update topic of the user's thing whose client
     * (certificate) id is clientId, and waits for the accepted or rejected reply.
     */
    suspend fun sendStatus(userToken: String, clientId: String, status: UpdateStatus, jobId: String) {
        val userId = jwtSubjectReader.extractSubject(userToken)
        val thing = database.enrolledDeviceDao.getDevicesForUser(userId).executeAsList()
            .firstOrNull { it.clientId == clientId } ?: throw NoDeviceFoundException()
        val data = Gson().toJson(PublishJobUpdate(status))
        val reply = mqttClient.publishString<JobUpdateResponse, UpdateRejectedResponse>(
            "\$aws/things/${thing.thingName}/jobs/$jobId/update",
            data
        ).first()
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.DKTOTA, CLLogger.DomainName.UPDATE),
            message = "Job $jobId status $status reply",
            data = reply
        )
    }
}
