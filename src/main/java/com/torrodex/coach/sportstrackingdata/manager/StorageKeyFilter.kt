/*
 * Adds a storage key's id, when it has one, to a StorageFilter builder, as a function object.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.manager.param.StorageFilter
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey

internal class StorageKeyFilter(private val storageKey: StorageKey) : (StorageFilter.Builder) -> Unit {
    override fun invoke(builder: StorageFilter.Builder) {
        // A key without an id leaves the builder unchanged, so no key constraint is added.
        storageKey.id?.let { builder.storageKey(it.toInt()) }
    }
}
