/*
 * Unwraps a StdResponse of storage items into just its items list.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage

internal object StorageItemsMapper : (StdResponse<StdStorage>) -> List<StdStorage> {
    /**
     * Only the items are returned; any other data in the response is dropped.
     */
    override fun invoke(genericResponse: StdResponse<StdStorage>) = genericResponse.items
}
