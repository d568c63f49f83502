package com.torrodex.coach.sportstrackingdata.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.paireddevice2.PairedDevice
import com.torrodex.coach.sportstrackingdata.pairing2.PairedDevice as DeviceEntity
import com.squareup.sqldelight.Query

internal class DeviceInfoFlow(source: Flow<Query<*>>) : Flow<PairedDevice?> {
    private val source: Flow<Query<*>> = source

    override suspend fun collect(collector: FlowCollector<PairedDevice?>) {
        source.collect(DeviceInfoCollector(collector))
    }

    // Emits the first device matched by each query, or null when none matches.
    private class DeviceInfoCollector<T>(val collector: FlowCollector<PairedDevice?>): FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // The cast is unchecked; the source only yields Query values, so anything else
            // fails here with a ClassCastException.
            val query = (value as Query<*>?)
            // A null query or no match yields null, which is still emitted so collectors see the
            // device disappear.
            val found = query?.executeAsOneOrNull() as DeviceEntity?
            val pairedDevice = found?.let {
                // Settings and profile providers are resolved lazily on first emission, not when
                // the flow is built.
                PairedDevice(
                    it.macAddress,
                    it.productName,
                    it.modelId,
                    it.serialNumber,
                    it.bonding,
                    it.virtual,
                    DeviceRegistry.settingsProvider.value,
                    DeviceRegistry.profileProvider.value
                )
            }
            // One emission per source query, even when the result equals the previous one.
            collector.emit(pairedDevice)
        }
    }
}
