package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.d40.a0
import com.torrodex.coach.sportstrackingdata.d40.d0
import com.torrodex.coach.sportstrackingdata.h40.b
import com.torrodex.ride.domain.common.bike.BikeListItem

object MoshiProvider {

    @JvmStatic
    fun moshi(): a0 {
        val builder = a0.a()
        // Insert the factory at the builder's current position and advance that position
        builder.a.add(builder.b++, b())
        return a0(builder)
    }

    @JvmStatic
    fun parse(json: String): List<BikeListItem>? {
       // An empty string returns null without building a parser, so callers get null rather than
       // an empty list or a parse failure.
       return if (json.isNotEmpty()) {
           // The element type is passed at runtime because erasure would otherwise leave only a
           // raw List.
           moshi().b<List<BikeListItem>>(
                   d0.d(List::class.java, BikeListItem::class.java))
                   .b(json) as List<BikeListItem>
       } else null
    }
}
