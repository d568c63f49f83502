package com.torrodex.coach.sportstrackingdata.venture2

import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the local repository shared by venture flow collectors.
 */
public class VentureDataSource(
    public val localVentureRepository: LocalVentureRepository,
) {
    /**
     * The activity states of the venture [ventureId], whether ongoing or disconnected, as they
     * change.
     */
    public fun getOngoingAndDisconnectedLocalVentureAsFlow(ventureId: Long): Flow<ActivityState> = flow {
        VentureFlowCollector(this@VentureDataSource, ventureId).collect(this)
    }

    /** The states of the local venture [ventureId], as [getOngoingAndDisconnectedLocalVentureAsFlow]. */
    public operator fun invoke(ventureId: Long): Flow<ActivityState> =
        getOngoingAndDisconnectedLocalVentureAsFlow(ventureId)
}
