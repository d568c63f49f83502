package com.torrodex.coach.sportstrackingdata.uniqueproduct

import com.torrodex.coach.sportstrackingdata.http.GET
import com.torrodex.coach.sportstrackingdata.http.HeaderParam
import com.torrodex.coach.sportstrackingdata.http.Query
import com.torrodex.ebike.unsorted.core.eridebff.model.BffV1UniqueProductDto

interface UniqueProductApi {
    /**
     * Relative path, resolved against the base URL of whatever client builds this interface.
     */
    @GET("v1/unique_product")
    suspend fun getUniqueProduct(
        @HeaderParam("Authorization") token: String?,
        @Query("apic") apic: String
    ): BffV1UniqueProductDto
}
