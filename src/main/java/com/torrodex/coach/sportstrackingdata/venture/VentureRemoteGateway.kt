package com.torrodex.coach.sportstrackingdata.venture

import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository

/**
 * Writes to the activities on the sports tracking service; used to rename a ride.
 */
class VentureRemoteGateway(val remoteVentureRepository: RemoteVentureRepository)
