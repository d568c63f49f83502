package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * No device has been registered for the update check yet.
 */
class DeviceNotInitializedException : Exception()
