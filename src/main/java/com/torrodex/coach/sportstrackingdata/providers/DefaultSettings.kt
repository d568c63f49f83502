package com.torrodex.coach.sportstrackingdata.providers

/**
 * services.DefaultSettings under its providers-package name.
 */
typealias DefaultSettings = com.torrodex.coach.sportstrackingdata.services.DefaultSettings
