package com.torrodex.coach.sportstrackingdata.yd

/**
 * The AWS IoT rule a topic is published under; intValue is the number stored with a cached
 * message (cachedMessage.topicRule) and read back with fromInt.
 */
enum class TopicRule(val intValue: Int) {
    /**
     * These numbers are stored in cached messages, so keep each one fixed. fromInt gives null for
     * a number no entry has.
     */
    TELEMETRY(0),
    STREAM(1),
    ALERT(2),
    TIME_SERIES(3),
    TIME_SERIES_COMPRESSED(4),
    NOTIFICATION(5),
    COMMAND(6);

    companion object {
        fun fromInt(value: Int): TopicRule? = entries.firstOrNull { it.intValue == value }
    }
}
