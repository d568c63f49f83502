/*
 * Adapts a Boolean collector to ActivityState values: RUNNING emits true and any other state emits
 * false, one emission per incoming state, repeats included.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.FlowCollector

internal class RunningStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ActivityState> {

    override suspend fun emit(value: ActivityState) {
        collector.emit(value == ActivityState.RUNNING)
    }
}
