package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.kf.EnrollmentFlow
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.flow.channelFlow
import org.koin.core.component.inject

/**
 * Dependencies are resolved lazily by Koin on first use, so the container must be started before
 * any method here is called.
 */
object DeviceRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val keystoreManager: KeystoreManager by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /**
     * The lookup is keyed by the token's subject plus model id and serial number, so the same
     * device enrolled under another user is not found.
     */
    fun queryEnrolledDevice(userToken: String, deviceConfiguration: DeviceConfiguration): EnrollmentFlow {
        val userId = jwtSubjectReader.extractSubject(userToken)
        // asFlow re-emits whenever the queried table changes, so collectors see later enrollments.
        return EnrollmentFlow(
            database.enrolledDeviceDao.findDevice(
                userId = userId,
                modelId = deviceConfiguration.productModelId,
                productSerialNumber = deviceConfiguration.productSerialNumber
            ).asFlow()
        )
    }

    fun registerDevice(userToken: String,
        thingName: String,
        certificateId: String,
        deviceConfiguration: DeviceConfiguration,
        macAddress: String
    ) {
        // Rows are stored under the JWT subject, matching the key used by queryEnrolledDevice.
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
        send(ListCachedMessagesUseCase(userToken).invokeIO())
    }

    @JvmStatic
    fun deleteCachedMessage(userToken: String, cacheKey: String) = channelFlow {
        send(DeleteCachedMessageUseCase(userToken, cacheKey).invokeIO())
    }

}
