package com.torrodex.coach.sportstrackingdata.usecase

import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord
import kotlinx.coroutines.flow.Flow as g
import kotlinx.coroutines.flow.FlowCollector as h
import kotlinx.coroutines.flow.MutableStateFlow as j1

/**
 * Turns a stream of device lists into a stream of booleans telling whether the given device is
 * present in each list.
 */
class DevicePresenceFlow(private val upstream: j1<List<DeviceRecord>>, private val device: DeviceRecord) : g<Boolean> {

    override suspend fun collect(collector: h<Boolean>) {
        upstream.collect(ContainsCollector(collector, device))
    }

    /**
     * Emits once per upstream list, so repeated lists produce repeated booleans; an empty list
     * emits false.
     */
    class ContainsCollector(private val collector: h<Boolean>, private val device: DeviceRecord) : h<List<DeviceRecord>> {
        override suspend fun emit(value: List<DeviceRecord>) {
            // Membership uses equals on DeviceRecord.
            collector.emit(device in value)
        }
    }
}
