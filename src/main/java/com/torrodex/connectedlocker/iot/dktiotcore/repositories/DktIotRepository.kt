package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.device2.CLEnrolledDevice
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

/**
 * The devices the signed-in user has enrolled, as stored by EnrollmentRepository.
 */
object DktIotRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /**
     * The enrolled device whose thing name is label, for the signed-in user, or null; re-emits when
     * the stored devices change.
     */
    fun fetchDevice(label: String): Flow<CLEnrolledDevice?> {
        // The user is read from the token DeviceRegistry holds when fetchDevice is called. A flow
        // already returned keeps that user even if the token changes later.
        val userId = jwtSubjectReader.extractSubject(DeviceRegistry.currentToken())
        // A missing row emits null rather than failing. executeAsOneOrNull throws if more than one
        // row matches.
        return database.enrolledDeviceDao.getEnrolledDevice(userId, label).asFlow().map { query ->
            query.executeAsOneOrNull()?.let {
                // These are the same fields as toCLEnrolledDevice: the certificate id and
                // Bluetooth address are left out.
                CLEnrolledDevice(it.userId, it.thingName, it.modelId, it.serialNumber, it.epc)
            }
        }
    }

    /**
     * The stored enrollment of the device of this model and serial number for the user of
     * accessToken (its thing name and certificate id), or null; re-emits when the stored devices
     * change.
     */
    fun fetchEnrolledDevice(accessToken: String, modelId: String, serialNumber: String): Flow<EnrolledDevice?> {
        // The user here comes from the token passed in, not from DeviceRegistry's current token as
        // in fetchDevice.
        val userId = jwtSubjectReader.extractSubject(accessToken)
        return database.enrolledDeviceDao.findDevice(userId, modelId, serialNumber).asFlow().map { query ->
            query.executeAsOneOrNull()
        }
    }

    /** Drops the stored enrollment of the thing thingName for the user of accessToken. */
    fun deleteEnrolledDevice(accessToken: String, thingName: String) {
        // The thing name is paired with the token's user id, so only that user's enrollment of the
        // thing is targeted.
        database.enrolledDeviceDao.deleteDevice(jwtSubjectReader.extractSubject(accessToken), thingName)
    }
}
