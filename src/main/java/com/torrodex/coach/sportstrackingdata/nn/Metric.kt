/*
 * Lists the tracked ride metrics, each with a fixed Short id; the ids do not follow declaration
 * order, so use id rather than ordinal.
 */
package com.torrodex.coach.sportstrackingdata.nn

internal enum class Metric(val id: Short) {
    DISTANCE(5),
    CURRENT_SPEED(6),
    AVERAGE_SPEED(9),
    MAX_SPEED(7),
    CURRENT_ELEVATION(14),
    MAX_ELEVATION(15),
    ASCENT(18),
    DESCENT(19),
    MOVEMENT_DURATION(24),
    TOTAL_DURATION(58),
    CURRENT_RPM(100),
    RPM_MIN(102),
    RPM_MAX(101),
    RPM_AVERAGE(103),
    CURRENT_POWER(178),
    BATTERY_LEVEL(402),
    ASSISTANCE_MODE(403),
    MAX_POWER(179),
    AVERAGE_POWER(180)
}
