package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.device2.CLEnrolledDevice
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<CLEnrolledDevice?>.listCachedMessages(userId: String) {
    // executeAsList blocks the calling thread until the query returns.
    CacheMessageRepository.cacheDatabase.enrolledDeviceDao.getDevicesForUser(userId).executeAsList().forEach {
        send(it?.toCLEnrolledDevice())
    }
    // Closes the channel once every row has been sent.
    channel.close(null)
}
