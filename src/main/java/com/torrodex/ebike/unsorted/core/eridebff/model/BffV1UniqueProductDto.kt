/*
 * Moshi-generated JSON model for one product; every field is nullable, so a missing key decodes to
 * null rather than failing.
 */
package com.torrodex.ebike.unsorted.core.eridebff.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BffV1UniqueProductDto(
    @Json(name = "epc") val epc: String?,
    @Json(name = "gtin") val gtin: String?,
    @Json(name = "serialNumber") val serialNumber: String?,
    @Json(name = "lastPoslogSaleTransactionObservationTime")
    val purchaseDate: String?,
)
