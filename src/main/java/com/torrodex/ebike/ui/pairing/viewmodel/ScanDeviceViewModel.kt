/*
 * Turns the repository's connection results for a chosen Bluetooth device into ConnectionState
 * events that the scan screen collects. connectDevice cancels any earlier connection coroutine. It
 * then collects the repository flow on the injected dispatcher and maps each result to at most one
 * emission on a single shared flow. That flow is exposed read-only as uiEventFlow and outputs, and
 * writable within the module as uiEvents. The two suspend helpers pass this view model to separate
 * emitter objects and invoke them.
 */
package com.torrodex.ebike.ui.pairing.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bike.BikeSelector as GetSelectedBikeUseCases
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataSyncer as SetBikeDataUseCase
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.pairing4.ConnectionState
import com.torrodex.coach.sportstrackingdata.pairing5.EmitScanFailedEvent
import com.torrodex.coach.sportstrackingdata.pairing5.EmitScanPairingEvent
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker as TrackEventUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ScanDeviceViewModel(
    val connectivityRepository: ConnectivityRepository,
    internal val getSelectedBikeUseCases: GetSelectedBikeUseCases,
    private val setBikeDataUseCase: SetBikeDataUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    val ioDispatcher: CoroutineDispatcher) : ViewModel() {

    companion object {
        /**
         * Read by ScanLoop, which ends each scan when it runs out.
         */
        val scanTimeout = 30.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Holds the connection coroutine started by connectDevice, so a later call can cancel it and
     * only the newest device's results are collected.
     */
    var scanJob: Job? = null
    var bleJob: Job? = null
    var connectionJob: Job? = null
    var onSelectedTimer: Job? = null

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the value, and a state emitted while nothing collects is lost.
     */
    private val _uiEvents = MutableSharedFlow<ConnectionState>()
    val uiEventFlow: SharedFlow<ConnectionState> = _uiEvents
    /**
     * Module-internal writable view of the same flow, letting other code in the module emit into
     * it.
     */
    internal val uiEvents: MutableSharedFlow<ConnectionState> get() = _uiEvents
    val outputs: SharedFlow<ConnectionState> get() = uiEventFlow


    /**
     * Sends Pairing: the scan screen leaves for the pairing start.
     */
    suspend fun stopScanning() = EmitScanPairingEvent(this)()

    /**
     * Sends Failed: the scan screen starts a new scan.
     */
    suspend fun restartScanning() = EmitScanFailedEvent(this)()

    fun connectDevice(bluetoothDevice: BluetoothDevice) {
        // Cancelling first drops the earlier device's collection, including a pending success
        // delay, before its Connected state can be sent.
        scanJob?.cancel()
        scanJob = viewModelScope.launch(ioDispatcher) {
            connectivityRepository.connectDevice(bluetoothDevice)
                .collect {
                    when (it) {
                        // A timeout sends the screen back to Idle rather than to Scanning.
                        ConnectDeviceResult.ConnectDeviceTimeOut -> {
                            _uiEvents.emit(ConnectionState.Idle)
                        }
                        is ConnectDeviceResult.ConnectDeviceSuccess -> {
                            trackEventUseCase.track(AnalyticsEvent.PairingSuccess)
                            // Waits two seconds after tracking success before syncing and
                            // announcing Connected; cancelling scanJob during this wait skips both
                            // steps.
                            delay(2000)
                            setBikeDataUseCase.syncCurrentBike()

                            // Connected carries the device from the result, not the argument
                            // passed to connectDevice.
                            _uiEvents.emit(ConnectionState.Connected(it.bluetoothDevice))
                        }
                        ConnectDeviceResult.ConnectDeviceError -> {
                            _uiEvents.emit(ConnectionState.Scanning)
                        }
                        // No state is emitted for this case, so collectors see no change.
                        ConnectDeviceResult.NoPreviousDeviceError -> {}
                    }
                }
        }
    }

}
