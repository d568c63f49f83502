package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * The device cannot run a CSR enrollment because it is not a device session.
 */
class InvalidDeviceSessionException : Exception()
