/*
 * Reads the id of a StdStorage, which may be null.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage

/**
 * The result is null whenever the storage has no id.
 */
internal object StorageIdOf : (StdStorage) -> Int? {

    override fun invoke(it: StdStorage): Int? {
        return it.id
    }
}
