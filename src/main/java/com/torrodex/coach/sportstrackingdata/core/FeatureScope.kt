package com.torrodex.coach.sportstrackingdata.core

import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot

/**
 * One registered SDK feature, through which events are written into its current batch.
 */
interface FeatureScope {
    /**
     * Runs [callback] with the current context and a writer into the feature's batch; with
     * [forceNewBatch] the writer goes to a new batch.
     */
    fun withWriteContext(forceNewBatch: Boolean, callback: (ContextSnapshot, ByteSink) -> Unit)
}
