package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.hf.DeviceIdentity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal suspend fun ProducerScope<DeviceIdentity?>.deleteCachedMessage(
    jwtToken: String,
    serialNumber: String
) {
    val userId = CacheStore.userIdFromJwtToken(jwtToken)
    CacheStore.db().enrolledDeviceDao.getByUserAndSerialNumber(userId, serialNumber)
        .asFlow()
        .first {
            // Sends exactly one value, null when no device matches, then the true predicate ends
            // collection.
            send(it.toNullable()?.toDeviceIdentity())
            true
        }
    // Closing the channel completes the consumer's flow after that single value.
    channel.close()
}
