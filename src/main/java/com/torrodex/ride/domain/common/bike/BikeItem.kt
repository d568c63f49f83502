/*
 * Describes one bike, with every display string defaulting to empty and isBike to true; the four
 * trailing identifiers are mutable and null until set.
 */
package com.torrodex.ride.domain.common.bike

import androidx.annotation.Keep

@Keep
data class BikeItem(
    val userCustomName: String = "",
    val name: String = "",
    val commercialName: String = "",
    val brand: String = "",
    val image: String = "",
    val displayType: String = "",
    val motorType: String = "",
    val isBike: Boolean = true,
    var apicCode: String? = null,
    var epc: String? = null,
    var serialNumber: String? = null,
    var purchaseDate: String? = null
)
