package com.torrodex.coach.sportstrackingdata.sync

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.autopause.SessionState
import kotlin.time.Duration

class SyncLauncherLambda(
    private val source: Flow<AutoPauseMonitor.SpeedTick>,
    private val repository: AutoPauseMonitor,
    private val elapsedClock: StateFlow<Duration>,
    private val settings: SessionState,
) : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        // Shared by both launched blocks, so the final check sees what the collector left.
        val window = mutableListOf<AutoPauseMonitor.SpeedTick>()
        var initialFilled = false
        // Collect ticks; prune after each tick and again each time the oldest one is due.
        // A new tick cancels the pending wait.
        scope.launch {
            source.collectLatest { tick ->
                window.add(tick)
                // The returned flag is fed back into the next prune, so it carries state from call
                // to call.
                initialFilled = AutoPauseMonitor.pruneOldTicks(repository, scope, elapsedClock, window, settings, initialFilled)
                // Loops until pruning empties the window; a new tick restarts the loop through
                // collectLatest.
                while (window.isNotEmpty()) {
                    // Wait until the oldest tick is settings.delay old: elapsedClock.value minus
                    // its elapsed is its age. E.g. delay 5s, clock 10s, elapsed 9s gives
                    // 5s - 1s = 4s.
                    val duration = settings.delay - (elapsedClock.value - window.first().elapsed)
                    delay(duration)
                    initialFilled = AutoPauseMonitor.pruneOldTicks(repository, scope, elapsedClock, window, settings, initialFilled)
                }
            }
        }
        // After the delay, report whether no tick is pending
        scope.launch {
            delay(settings.delay)
            scope.trySend(window.isEmpty())
        }
    }
}
