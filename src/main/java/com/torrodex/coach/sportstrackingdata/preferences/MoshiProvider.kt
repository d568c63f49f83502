/*
 * Builds a Moshi instance with Kotlin reflection support and uses it to decode a JSON string into
 * a list of BikeListItem.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.torrodex.ride.domain.common.bike.BikeListItem

object MoshiProvider {

    @JvmStatic
    fun moshi(): Moshi {
        val builder = Moshi.Builder()
        // Insert the factory at the builder's current position and advance that position
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    @JvmStatic
    fun parse(json: String): List<BikeListItem>? {
       // An empty string yields null without parsing, and any other input builds a fresh Moshi on
       // each call.
       return if (json.isNotEmpty()) {
           moshi().adapter<List<BikeListItem>>(
                   Types.newParameterizedType(List::class.java, BikeListItem::class.java))
                   .fromJson(json) as List<BikeListItem>
       } else null
    }
}
