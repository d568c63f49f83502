/*
 * Maps a state flow of device-record lists to a Boolean flow telling whether one given record is
 * in each list, by collecting upstream through a wrapping collector.
 */
package com.torrodex.coach.sportstrackingdata.usecase

import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DevicePresenceFlow(private val upstream: MutableStateFlow<List<DeviceRecord>>, private val device: DeviceRecord) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ContainsCollector(collector, device))
    }

    class ContainsCollector(private val collector: FlowCollector<Boolean>, private val device: DeviceRecord) : FlowCollector<List<DeviceRecord>> {
        override suspend fun emit(value: List<DeviceRecord>) {
            // Uses list membership by equals, so an empty list emits false.
            collector.emit(device in value)
        }
    }
}
