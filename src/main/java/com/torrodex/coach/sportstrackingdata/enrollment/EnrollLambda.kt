/*
 * Runs device enrollment as a channel producer. Each provisioning step reported by the owner's
 * ensureDeviceEnrolled is sent into the channel, and the returned result is kept. After enrollment
 * returns, the channel is closed, and the remaining work runs in the awaitClose block. Unless the
 * device's provider is a DeviceData, that block builds a firmware envelope and then an attributes
 * envelope. It serializes each with Gson and hands each to the message cache for the result's
 * device id.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.device2.DeviceData
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.coach.sportstrackingdata.iot.DeviceAttributesPayload
import com.torrodex.coach.sportstrackingdata.iot.DeviceFirmwarePayload
import com.torrodex.coach.sportstrackingdata.iot.IoTEventEnvelope
import com.torrodex.coach.sportstrackingdata.yd.DktIotTopic as IotMessage
import com.torrodex.coach.sportstrackingdata.yd.TopicRule as MessageCategory
import com.torrodex.coach.sportstrackingdata.yd.StandardEventType as TopicType
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as IotSettings
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.CacheMessageRepository
import com.google.gson.GsonBuilder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * owner supplies ensureDeviceEnrolled; device is both what gets enrolled and the source of both
 * payloads.
 */
internal class EnrollLambda(
    private val owner: DeviceEnrollment,
    private val device: Device
) : suspend (ProducerScope<ProvisioningStep>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<ProvisioningStep>) {
        CLLogger.log(DeviceEnrollment.enrollmentLogger, message = "Start enrolling...")
        // The trailing lambda forwards each step to the channel, where send may suspend until
        // there is room. The value ensureDeviceEnrolled returns becomes result, whose deviceId
        // addresses both cached messages.
        owner.ensureDeviceEnrolled(device) {
            p1.send(it)
        }.also { result ->
            p1.close()
            // the device data is published once the channel has been closed
            p1.awaitClose {
                // Devices whose provider is DeviceData skip both messages; for them only the
                // result log below runs.
                if (device.deviceProvider !is DeviceData) {
                    result.deviceId.also { udid ->
                        // send device firmware
                        (IotSettings.config ?: throw ContainerNotInitializedException()).let { config ->
                            TopicType.DEVICE_FIRMWARE.path(version = 1).also { topic ->
                                IoTEventEnvelope().apply {
                                    // The envelope gets the device id, the version 1 firmware
                                    // topic path, an access token and a payload built from the
                                    // device's IoT provider instance.
                                    populate(
                                        udid, topic,
                                        IotSettings.accessToken(),
                                        DeviceFirmwarePayload(device.awsIoTProvider.instance)
                                    )
                                }.let {
                                    // Only fields marked with Gson's Expose annotation go into the
                                    // JSON.
                                    GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .create()
                                        .toJson(it)
                                        .apply {
                                            // The JSON is cached with a telemetry rule of version
                                            // 2 on the same topic; accessToken() is called again
                                            // here, apart from the call for the envelope.
                                            CacheMessageRepository.addMessageToCache2(
                                                config,
                                                this, IotMessage(
                                                    MessageCategory.TELEMETRY,
                                                    ruleVersion = 2, topic
                                                ), udid,
                                                IotSettings.accessToken()
                                            )
                                        }
                                }
                            }
                        }

                        // send device attributes
                        (IotSettings.config ?: throw ContainerNotInitializedException()).let { config ->
                            TopicType.DEVICE_ATTRIBUTES.path(version = 1).also { topic ->
                                IoTEventEnvelope().apply {
                                    // Same steps as the firmware message, with the attributes
                                    // topic and payload; the config lookup and its null check are
                                    // repeated.
                                    populate(
                                        udid, topic,
                                        IotSettings.accessToken(),
                                        DeviceAttributesPayload(device.awsIoTProvider.instance)
                                    )
                                }.let {
                                    GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .create()
                                        .toJson(it)
                                        .apply {
                                            CacheMessageRepository.addMessageToCache2(
                                                config,
                                                this, IotMessage(
                                                    MessageCategory.TELEMETRY,
                                                    ruleVersion = 2, topic
                                                ), udid,
                                                IotSettings.accessToken()
                                            )
                                        }
                                }
                            }
                        }
                    }
                }
                // Logged for every device after any caching; if a config lookup threw, this line
                // is not reached.
                CLLogger.log(DeviceEnrollment.enrollmentLogger, message = "Enrollment result -> ", data = result)
            }
        }
    }
}
