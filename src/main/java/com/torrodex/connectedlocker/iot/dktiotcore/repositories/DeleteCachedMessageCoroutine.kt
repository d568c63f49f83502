/*
 * Sends the enrolled device whose serial number matches, among the devices of the user taken from
 * the token, or null when none matches, once through the channel, then closes it.
 */
package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first
import com.squareup.sqldelight.runtime.coroutines.asFlow

internal suspend fun ProducerScope<DeviceIdentity?>.deleteCachedMessage(
    jwtToken: String,
    serialNumber: String
) {
    val userId = IotCoreRepository.provideUserIdFromToken(jwtToken)
    CacheMessageRepository.cacheDatabase.enrolledDeviceDao.getDevicesForUser(userId)
        .asFlow()
        .first {
            send(it.executeAsList().firstOrNull { device -> device.serialNumber == serialNumber }?.toDeviceIdentity())
            // Returning true makes first stop at the first query result, so exactly one value is
            // sent.
            true
        }
    channel.close()
}
