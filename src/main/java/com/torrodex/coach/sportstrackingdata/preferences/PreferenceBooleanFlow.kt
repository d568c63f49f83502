package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.n80.Flow
import com.torrodex.coach.sportstrackingdata.n80.FlowCollector
import com.torrodex.coach.sportstrackingdata.n80.t
import com.torrodex.coach.sportstrackingdata.y4.Preferences

/**
 * Wraps the source so that collectors receive only the auto pause flag from each preferences
 * snapshot.
 */
internal class PreferenceBooleanFlow(private val source: t<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PreferenceBooleanMapper(collector))
    }
}
