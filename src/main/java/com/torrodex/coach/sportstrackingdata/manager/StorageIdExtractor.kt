/*
 * Returns the possibly null id of a storage item, as a function object.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage

internal object StorageIdExtractor : (StdStorage) -> Int? {
    override fun invoke(data: StdStorage) = data.id
}
