package com.torrodex.coach.sportstrackingdata.me

import com.torrodex.coach.sportstrackingdata.device.EnrollmentEvent as DeviceEvent
import kotlinx.coroutines.flow.MutableStateFlow
import com.torrodex.coach.sportstrackingdata.bike9.BikeFirmwareUpdater
import com.torrodex.connectedlocker.iot.dktiotaws.DktIotEnroller
import com.torrodex.connectedlocker.iot.dktiotaws.jobs.OtaJob
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity

data class Device(val awsIoTProvider: DktIotEnroller, val deviceProvider: BikeFirmwareUpdater) {
    /**
     * Both start null and are filled in after construction; as vars they are not part of the data
     * class equality or copy.
     */
    var statusFlow: MutableStateFlow<DeviceEvent>? = null
    var jobsClient: OtaJob? = null

    /** The device itself, as the enrollment sees it (a session for autonomous devices). */
    val state: DeviceIdentity get() = deviceProvider

    /** The names DeviceEnrollment uses for the device itself and its IoT enroller. */
    val data: DeviceIdentity get() = state
    val enroller: DktIotEnroller get() = awsIoTProvider

    /**
     * The enrollment status DeviceEnrollment resolves for this device, replayed to later collectors;
     * null until it is first asked for.
     */
    var enrollmentEvents: kotlinx.coroutines.flow.MutableSharedFlow<com.torrodex.coach.sportstrackingdata.events.DeviceEvent>? = null
}
