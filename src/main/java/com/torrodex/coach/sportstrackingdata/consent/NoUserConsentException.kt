package com.torrodex.coach.sportstrackingdata.consent

/**
 * The signed-in user has not given (or has refused) consent to connect the device to the IoT
 * platform.
 */
class NoUserConsentException : Exception("No user consent")
