/*
 * Turns the repository's stream of device-connection results into a stream of Booleans.
 * observeConnectivity wraps connectivityRepository.observe(true) in a ConnectivityFlow. Its
 * collect passes each upstream result through a ConnectivityEmitter, which maps it and emits the
 * Boolean to the downstream collector. connect returns the same flow as observeConnectivity.
 */
package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityUseCase(private val connectivityRepository: ConnectivityRepository) {
    suspend fun observeConnectivity(): Flow<Boolean> {
        // The mapping runs only when the returned flow is collected.
        return ConnectivityFlow(connectivityRepository.observe(true))
    }

    /** Connects the known bike; emits whether each attempt succeeded. */
    suspend fun connect(): Flow<Boolean> = observeConnectivity()

    class ConnectivityFlow(private val flow: Flow<ConnectDeviceResult>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(ConnectivityEmitter(collector))
        }

        class ConnectivityEmitter(private val collector: FlowCollector<Boolean>) :
            FlowCollector<ConnectDeviceResult> {
            override suspend fun emit(value: ConnectDeviceResult) {
                // There is no else branch, so this compiles only while these four cases cover
                // ConnectDeviceResult; only ConnectDeviceSuccess maps to true.
                val isConnected = when (value) {
                    ConnectDeviceResult.ConnectDeviceError -> false
                    is ConnectDeviceResult.ConnectDeviceSuccess -> true
                    ConnectDeviceResult.NoPreviousDeviceError -> false
                    ConnectDeviceResult.ConnectDeviceTimeOut -> false
                }
                collector.emit(isConnected)
            }
        }
    }
}
