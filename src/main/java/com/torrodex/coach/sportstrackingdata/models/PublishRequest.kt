package com.torrodex.coach.sportstrackingdata.models

import com.torrodex.coach.sportstrackingdata.hf.DktIoTPayload
import com.torrodex.coach.sportstrackingdata.yd.DktIotTopic

/**
 * One publish for an enrolled thing: the thing's name (thingId) and the Bluetooth address of the
 * device it was enrolled for, the topic to publish on and the message body.
 */
data class PublishRequest(
    val thingId: String,
    val macAddress: String,
    val topicDescriptor: DktIotTopic,
    val message: DktIoTPayload
)
