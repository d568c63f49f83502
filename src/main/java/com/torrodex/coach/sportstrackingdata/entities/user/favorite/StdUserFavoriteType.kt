/*
 * Favorite kinds with their wire strings; UNKNOWN carries null, so it has no string form.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.favorite

enum class StdUserFavoriteType(val rawValue: String?) {
    SPORT("sport"),
    PROGRAM("program"),
    SESSION("session"),
    /**
     * The wire value is a single word, with no underscore.
     */
    SIMPLE_SESSION("simplesession"),
    ADVICE("advice"),
    ACTIVITY("activity"),
    UNKNOWN(null)
}
