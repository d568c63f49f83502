package com.torrodex.coach.sportstrackingdata.hf

/**
 * Body of a message cached for MQTT publishing: either text or raw bytes, matching the two
 * payload columns of cachedMessage (exactly one of them is set).
 */
sealed interface DktIoTPayload {
    data class StringPayload(val value: String) : DktIoTPayload

    class DataPayload(val value: ByteArray) : DktIoTPayload
}
