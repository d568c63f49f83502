/*
 * Describes an MQTT topic by its rule, event type and their versions, and derives the topic's
 * event-type segment. The secondary constructor parses strings shaped "<path>_v<n>" and throws
 * IllegalArgumentException when the pattern does not match.
 */
package com.torrodex.coach.sportstrackingdata.yd

import com.torrodex.connectedlocker.common.utils.CLLogger

data class DktIotTopic(
    val rule: TopicRule,
    val ruleVersion: Int?,
    val eventType: EventType?,
    val eventTypeVersion: Int?
) {
    constructor(
        rule: TopicRule, ruleVersion: Int, eventType: String
    ) : this(
        rule = rule,
        ruleVersion = ruleVersion,
        eventType = EventType.eventTypePattern.matchEntire(eventType)
            ?.let {
                val eventTypePath = it.groupValues[1]
                // Prefix matching picks the standard type, so "can_event_extra_v1" becomes
                // CAN_EVENT with version 1; names that match no standard type become custom types.
                StandardEventType.entries.find { eventType.startsWith(it.path) } ?: CustomEventType(eventTypePath)
            }
            ?: throw IllegalArgumentException("Invalid EventType path: $eventType"),
        eventTypeVersion = EventType.eventTypePattern.matchEntire(eventType)
            ?.groupValues?.get(2)?.toIntOrNull()
            ?: throw IllegalArgumentException("EventType version not found: $eventType")
    )

    /**
     * No event type gives ""; CAN_EVENT with version 3 gives "/can_event_v3"; a missing version is
     * logged and "/can_event" is used.
     */
    val path = when {
        eventType == null -> ""

        eventTypeVersion == null -> {
            CLLogger.log(
                domain = CLLogger.Domain(CLLogger.ModuleName.COMMON, CLLogger.DomainName.MQTT),
                message = "Event type $eventType has been provided without a version, this is probably an error. Falling back to EventType path"
            )
            when (eventType) {
                is CustomEventType -> "/${eventType.path}"
                is StandardEventType -> "/${eventType.path}"
            }
        }

        else -> "/" + eventType.path(eventTypeVersion)
    }

    companion object
}
