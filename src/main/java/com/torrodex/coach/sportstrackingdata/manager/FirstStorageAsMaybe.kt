package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage
import com.torrodex.coach.sportstrackingdata.reactive.Maybe
import com.torrodex.coach.sportstrackingdata.reactivemaybe.Empty
import com.torrodex.coach.sportstrackingdata.reactivemaybe.Just

/**
 * Emits the first storage item, or Empty when the list is empty; any further items are dropped.
 */
internal object FirstStorageAsMaybe : (List<StdStorage>) -> Maybe<out StdStorage> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<StdStorage>): Maybe<out StdStorage> {
        val storage = list.firstOrNull()
        // Empty.INSTANCE has no element type, so the unchecked cast lets it stand in for any
        // storage Maybe.
        return if (storage != null) Just(storage) else Empty.INSTANCE as Maybe<out StdStorage>
    }
}
