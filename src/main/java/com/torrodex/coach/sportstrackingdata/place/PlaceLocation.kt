package com.torrodex.coach.sportstrackingdata.place

/**
 * Data object holding a place's address and coordinates
 */
data class PlaceLocation(val id: Long?,
                         val address: String,
                         val latitude: Double,
                         val longitude: Double)
