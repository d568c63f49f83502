package com.torrodex.coach.sportstrackingdata.errors

/**
 * Thrown when a firmware update is started while no update has been found for the device.
 */
class NoUpdateException : IllegalStateException("No firmware update is available for the device")
