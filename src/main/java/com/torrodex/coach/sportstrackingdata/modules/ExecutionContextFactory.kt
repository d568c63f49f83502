package com.torrodex.coach.sportstrackingdata.modules

import com.torrodex.coach.sportstrackingdata.config2.EmptyMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the dispatcher that view models and use cases run their disk and network work on.
 */
object ExecutionContextFactory {

    /** The IO dispatcher; the module holds no state of its own. */
    @JvmStatic
    fun create(module: EmptyMarker): CoroutineDispatcher = Dispatchers.IO
}
