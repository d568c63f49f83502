package com.torrodex.coach.sportstrackingdata.errors

/**
 * Thrown when a firmware update is started while no device is enrolled, or the enrolled device
 * cannot take updates.
 */
class DeviceNotEnrolledException : IllegalStateException("No enrolled device can take the update")
