/*
 * Forwards each ActivityState the local repository emits for one venture id into the given flow
 * collector, suspending until that source flow completes.
 */
package com.torrodex.coach.sportstrackingdata.venture2

import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.state.ActivityState

public class VentureFlowCollector(
    private val ventureDataSource: VentureDataSource,
    private val ventureId: Long,
) {
    public suspend fun collect(collector: FlowCollector<ActivityState>) {
        ventureDataSource.localVentureRepository.observeActivityState(ventureId).collect(collector)
    }
}
