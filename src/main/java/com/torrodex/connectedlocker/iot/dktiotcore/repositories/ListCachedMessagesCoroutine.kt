package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.device2.CLEnrolledDevice
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<CLEnrolledDevice?>.listCachedMessages(userId: String) {
    // blockingGet blocks the calling thread until the query returns.
    CacheStore.db().enrolledDeviceDao.getByUser(userId).blockingGet().forEach {
        send(it?.toCLEnrolledDevice())
        // Stops as soon as this call closes the channel.
        if (channel.close(null)) return
    }
}
