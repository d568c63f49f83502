package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage
import io.reactivex.rxjava3.core.Maybe

/**
 * Emits the first storage item, or an empty Maybe when the list is empty; any further items are dropped.
 */
internal object FirstStorageAsMaybe : (List<StdStorage>) -> Maybe<out StdStorage> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<StdStorage>): Maybe<out StdStorage> {
        val storage = list.firstOrNull()
        return if (storage != null) Maybe.just(storage) else Maybe.empty()
    }
}
