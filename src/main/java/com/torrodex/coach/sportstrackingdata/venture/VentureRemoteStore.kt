package com.torrodex.coach.sportstrackingdata.venture

import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository

/**
 * Reads the pages of activities recorded on the sports tracking service, for the ride lists.
 */
class VentureRemoteStore(val remoteVentureRepository: RemoteVentureRepository)
