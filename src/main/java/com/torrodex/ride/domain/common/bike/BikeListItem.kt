/*
 * Groups a brand's bikes; nothing checks that each BikeItem.brand matches this brand.
 */
package com.torrodex.ride.domain.common.bike

import androidx.annotation.Keep

@Keep
data class BikeListItem(
    val brand: String,
    val bikes: List<BikeItem>
)
