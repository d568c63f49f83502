package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * The device cannot be updated through the IoT update check.
 */
class UnsupportedDeviceException : Exception()
