package com.torrodex.coach.sportstrackingdata.zt

/**
 * services.DefaultSettings under the name the zt-package callers use.
 */
typealias DefaultSettings = com.torrodex.coach.sportstrackingdata.services.DefaultSettings
