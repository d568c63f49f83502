package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import org.koin.core.component.inject

/**
 * Stores the devices enrolled on the IoT platform, per user (the subject of the user's JWT).
 */
object EnrollmentRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /**
     * Saves the thing enrolled for the device deviceId (its Bluetooth address) with the id of its
     * certificate; a second enrollment of the same thing replaces the first.
     */
    fun saveEnrollment(
        deviceId: String,
        thingName: String,
        certificateId: String,
        deviceConfiguration: DeviceConfiguration,
        idToken: String,
    ) {
        // The user is the subject of the id token. Model and serial number come from the device
        // configuration, so findDevice, which looks up by user, model and serial number, finds
        // this row. The device's Bluetooth address is stored as macAddress.
        database.enrolledDeviceDao.enrollDevice(
            userId = jwtSubjectReader.extractSubject(idToken),
            thingName = thingName,
            certificateId = certificateId,
            modelId = deviceConfiguration.productModelId,
            productSerialNumber = deviceConfiguration.productSerialNumber,
            epc = deviceConfiguration.epc,
            macAddress = deviceId
        )
    }
}
