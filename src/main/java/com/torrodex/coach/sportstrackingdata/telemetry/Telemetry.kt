package com.torrodex.coach.sportstrackingdata.telemetry

import com.torrodex.coach.sportstrackingdata.logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Tracks the screens the user sees: a screen is started when it becomes visible and ended when it
 * leaves, and each ended screen is logged with how long it was shown.
 */
class Telemetry private constructor() {

    private class ActiveScreen(val name: String, val startedAtNanos: Long, val attributes: Map<String, Any?>)

    /**
     * remove on this concurrent map is atomic, so two ends of one key log it only once.
     */
    private val activeScreens = ConcurrentHashMap<String, ActiveScreen>()

    /**
     * Starts the screen [key] under the display [name]; a screen already started under the same
     * key is replaced and its time restarts.
     */
    fun startScreen(key: String, name: String, attributes: Map<String, Any?>) {
        activeScreens[key] = ActiveScreen(name, System.nanoTime(), attributes)
    }

    /**
     * Ends the screen [key] and logs it with the attributes of its start and these; a key that
     * was not started is ignored.
     */
    fun endScreen(attributes: Map<String, Any?>, key: String) {
        val screen = activeScreens.remove(key) ?: return
        // nanoTime is monotonic, so wall-clock changes don't skew it. For example, 3_500_000_000 -
        // 1_000_000_000 ns gives 2500 ms, truncated.
        val shownMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - screen.startedAtNanos)
        // Where a key appears in both, the end attributes replace the start ones.
        Logger.verbose("Screen %s shown for %d ms %s", screen.name, shownMillis, screen.attributes + attributes)
    }

    companion object {
        /** The one tracker of the process. */
        @JvmStatic
        val instance = Telemetry()

        /**
         * The handler that writers report each event written to storage to; null when none is
         * set.
         */
        @JvmStatic
        @Volatile
        var handler: Any? = null
    }
}
