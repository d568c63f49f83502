/*
 * Prefixes the thing name with "data/" for telemetry, stream and alert rules; other rules use it
 * bare.
 */
package com.torrodex.coach.sportstrackingdata.yd

fun TopicRule.buildTopicName(thingName: String) = when (this) {
    TopicRule.TELEMETRY,
    TopicRule.STREAM,
    TopicRule.ALERT -> "data/"

    TopicRule.TIME_SERIES,
    TopicRule.TIME_SERIES_COMPRESSED,
    TopicRule.NOTIFICATION,
    TopicRule.COMMAND -> ""
} + thingName
