package com.torrodex.coach.sportstrackingdata.entities

/**
 * Days of the week as the service names them. UNKNOWN has no raw value, so it never matches a
 * name from the service.
 */
enum class WeekDays(val rawValue: String?) {
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday"),
    /**
     * Its rawValue is null, so code writing rawValue out must handle a missing name.
     */
    UNKNOWN(null)
}
