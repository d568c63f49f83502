package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * No thing is enrolled on the IoT platform for the device, or it has no certificate to connect with.
 */
class NoDeviceFoundException : Exception()
