package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each activity state to whether the activity is currently running.
internal class RunningStateFlow(
    private val stateFlow: Flow<ActivityState>
) : Flow<Boolean> {

    /**
     * Emits once per upstream state, so repeated states give repeated booleans.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stateFlow.collect(RunningStateCollector(collector))
    }
}
