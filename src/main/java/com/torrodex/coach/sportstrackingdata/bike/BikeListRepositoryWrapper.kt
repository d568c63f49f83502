/*
 * Holds a BikeRepository in a single read-only property and adds no behavior.
 */
package com.torrodex.coach.sportstrackingdata.bike

import com.torrodex.coach.sportstrackingdata.mn.BikeRepository

class BikeListRepositoryWrapper(val pairingBikeListRepository: BikeRepository)
