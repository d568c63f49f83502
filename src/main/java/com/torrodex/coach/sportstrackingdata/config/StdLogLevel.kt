package com.torrodex.coach.sportstrackingdata.config

/**
 * Configures the level of logging that Std APIs will do.
 *
 * Levels are ordered by priority; a level includes every lower one.
 */
enum class StdLogLevel(private val priority: Int) {

    /**
     * No logging.
     */
    NONE(0),

    /**
     * Basic logging.
     */
    BASIC(1),

    /**
     * Verbose logging.
     */
    VERBOSE(2),

    /**
     * Verbose logging, including secure data.
     */
    VERBOSE_WITH_SECURE_DATA(3);

    /**
     * True when this level's priority is equal or higher, e.g. VERBOSE(2).atLeast(BASIC(1)) is
     * true, NONE(0).atLeast(BASIC) is false.
     */
    fun atLeast(level: StdLogLevel) = priority >= level.priority

}
