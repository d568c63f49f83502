package com.torrodex.coach.sportstrackingdata.zt

/**
 * services.DefaultSettings under its short name.
 */
typealias f0 = com.torrodex.coach.sportstrackingdata.services.DefaultSettings
