/*
 * MQTT delivery levels 0 and 1, each with its protocol number and label.
 */
package com.torrodex.coach.sportstrackingdata.yd

enum class QualityOfService(val intValue: Int, val description: String) {
    AT_MOST_ONCE(0, "At most once (0)"),
    AT_LEAST_ONCE(1, "At least once (1)");
}
