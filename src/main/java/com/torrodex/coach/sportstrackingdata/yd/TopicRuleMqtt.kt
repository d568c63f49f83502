package com.torrodex.coach.sportstrackingdata.yd

/**
 * The topic segment of the rule at this version, in the "<path>_v<version>" form of event types:
 * TELEMETRY with 2 gives "telemetry_v2". Without a version the segment is the bare rule path.
 */
fun TopicRule.path(version: Int?): String {
    // Comes from the enum name, so renaming an entry changes its topic: TIME_SERIES_COMPRESSED
    // gives "time_series_compressed".
    val rulePath = name.lowercase()
    return if (version == null) rulePath else "${rulePath}_v$version"
}

/**
 * The MQTT delivery level of the rule's messages: a stream's samples are superseded by the next
 * ones, so they are sent at most once; the messages of every other rule must arrive, at least once.
 */
val TopicRule.qos: QualityOfService
    get() = when (this) {
        // Any rule not listed here, a new one included, gets AT_LEAST_ONCE.
        TopicRule.STREAM -> QualityOfService.AT_MOST_ONCE
        else -> QualityOfService.AT_LEAST_ONCE
    }
