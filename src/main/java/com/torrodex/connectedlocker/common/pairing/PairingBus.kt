package com.torrodex.connectedlocker.common.pairing

import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.lifecycle.ScreenLifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A global event bus for pairing events.
 */
object PairingBus {

    // Replays the latest event to new collectors.
    private val events = MutableSharedFlow<DeviceEvent>(replay = 1)

    /**
     * Publishes the given [pairingEvent] for all collectors.
     */
    fun publish(pairingEvent: DeviceEvent) {
        // Emission runs in its own coroutine so callers never suspend, at the cost of ordering
        // between rapid publishes.
        CoroutineScope(Dispatchers.IO).launch {
            events.emit(pairingEvent)
        }
    }

    /**
     * Listens for pairing events and reports them to [pairingListener].
     */
    fun listen(pairingListener: ScreenLifecycleListener, scope: CoroutineScope): Job {
        return scope.launch {
            // With replay of one, a listener that starts late is at once handed the last pairing
            // event, even a stale one.
            events.collectLatest {
                // Pairing events are mapped onto screen lifecycle callbacks, one callback per
                // event type.
                when (it) {
                    is DeviceEvent.DeviceSelectedEvent -> pairingListener.onStart()
                    is DeviceEvent.DeviceAuthenticatedEvent -> pairingListener.onResume()
                    is DeviceEvent.DeviceDisconnectedEvent -> pairingListener.onPause()
                    is DeviceEvent.DeviceConnectErrorEvent -> pairingListener.onStop()
                }
            }
        }
    }
}
