package com.torrodex.coach.sportstrackingdata.instructions

/**
 * The care flow's configuration under the name the pairing screens pass it by (extra
 * "args_care_config"); the same parcelable as CLCareConfiguration.
 */
typealias CareConfiguration = CLCareConfiguration
