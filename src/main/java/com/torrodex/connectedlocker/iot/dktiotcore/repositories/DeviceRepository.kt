/*
 * Stores and reads the user's enrolled devices in a local SQLDelight database, with each row
 * scoped to the user id taken from the subject of a JWT. The database and the subject reader are
 * injected lazily through Koin, so they are resolved on first use. registerDevice writes an
 * enrollment row. The read methods wrap SQLDelight queries as flows that re-emit whenever the
 * stored devices change. observeDevice takes its token from DeviceRegistry instead of a parameter,
 * and getThing filters observeDevice's result by Bluetooth address.
 */
package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

object DeviceRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val keystoreManager: KeystoreManager by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /**
     * Returns the raw query rather than rows, so each collector must execute each emitted query
     * itself. The match uses the user together with the configuration's model id and serial
     * number.
     */
    fun queryEnrolledDevice(userToken: String, deviceConfiguration: DeviceConfiguration): Flow<Query<EnrolledDevice>> {
        val userId = jwtSubjectReader.extractSubject(userToken)
        return database.enrolledDeviceDao.findDevice(
                userId = userId,
                modelId = deviceConfiguration.productModelId,
                productSerialNumber = deviceConfiguration.productSerialNumber
            ).asFlow()
    }

    fun registerDevice(userToken: String,
        thingName: String,
        certificateId: String,
        deviceConfiguration: DeviceConfiguration,
        macAddress: String
    ) {
        // The user id is read from the token at call time, so the row belongs to whoever the token
        // names.
        val userId = jwtSubjectReader.extractSubject(userToken)
        database.enrolledDeviceDao.enrollDevice(
            userId = userId,
            thingName = thingName,
            certificateId = certificateId,
            modelId = deviceConfiguration.productModelId,
            productSerialNumber = deviceConfiguration.productSerialNumber,
            epc = deviceConfiguration.epc,
            macAddress = macAddress
        )
    }

    @JvmStatic
    fun listCachedMessages(userToken: String) = channelFlow {
        this.listCachedMessages(jwtSubjectReader.extractSubject(userToken))
    }

    @JvmStatic
    fun deleteCachedMessage(userToken: String, cacheKey: String) = channelFlow {
        this.deleteCachedMessage(userToken, cacheKey)
    }

    /**
     * The signed-in user's enrollment of the thing thingName (its certificate and Bluetooth
     * address), or null; re-emits when the stored devices change.
     */
    fun observeDevice(thingName: String): Flow<EnrolledDevice?> {
        // The current token is read once, when the flow is built. If the signed-in user changes
        // later, an existing flow keeps following the earlier user id.
        val userId = jwtSubjectReader.extractSubject(DeviceRegistry.currentToken())
        // executeAsOneOrNull yields null when no row matches and throws if more than one does.
        return database.enrolledDeviceDao.getEnrolledDevice(userId, thingName).asFlow()
            .map { it.executeAsOneOrNull() }
    }

    /**
     * The signed-in user's thing thingId, provided it was enrolled for the device of Bluetooth
     * address macAddress, or null; re-emits when the stored devices change.
     */
    fun getThing(thingId: String, macAddress: String): Flow<EnrolledDevice?> =
        observeDevice(thingId).map { thing -> thing?.takeIf { it.bluetoothUniqueId == macAddress } }

}
