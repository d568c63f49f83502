package com.torrodex.coach.sportstrackingdata.venture

import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository

/**
 * Both stores of rides, so a ride can be deleted where it lives: remote rides on the sports
 * tracking service, rides not sent yet in the local database.
 */
class VentureRepositories(
    val remoteVentureRepository: RemoteVentureRepository,
    val localVentureRepository: VentureRepositoryImpl
)
