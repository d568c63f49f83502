package com.torrodex.coach.sportstrackingdata.entities.user.coaching.session

/**
 * Whether the session stands alone or belongs to a program.
 */
enum class StdUserSessionType(val rawValue: String?) {
    SIMPLE_SESSION("simplesession"),
    PROGRAM_SESSION("session"),
    /**
     * No raw value, so this constant never matches any string the server sends.
     */
    UNKNOWN(null)
}
