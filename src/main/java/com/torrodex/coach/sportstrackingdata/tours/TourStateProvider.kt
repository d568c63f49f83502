package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.tours2.TourRepository

/**
 * Whether the enrollment feature is available: the pairing screens read the flag through the
 * repository this holds.
 */
class TourStateProvider(val repository: TourRepository)
