/*
 * Retrofit description of a suspend GET to v1/unique_product, carrying the Authorization header
 * and the apic query, with the body decoded into BffV1UniqueProductDto.
 */
package com.torrodex.coach.sportstrackingdata.uniqueproduct

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import com.torrodex.ebike.unsorted.core.eridebff.model.BffV1UniqueProductDto

interface UniqueProductApi {
    @GET("v1/unique_product")
    suspend fun getUniqueProduct(
        @Header("Authorization") token: String?,
        @Query("apic") apic: String
    ): BffV1UniqueProductDto
}
