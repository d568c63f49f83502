package com.torrodex.coach.sportstrackingdata.oc

/**
 * Reports the SDK's own problems at a level, to one or more targets.
 */
interface InternalLogger2 {

    /**
     * target lists every destination the message goes to; throwable may be null.
     */
    fun log(level: Level, target: List<Target>, message: String, throwable: Throwable?)

    enum class Level {
        ERROR
    }

    enum class Target {
        USER,
        TELEMETRY
    }
}
