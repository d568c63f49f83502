package com.torrodex.coach.sportstrackingdata.debugging

import com.torrodex.coach.sportstrackingdata.tours2.TourRepository

/**
 * Switches the tours feature (GPX import) on or off from the debug screen, through the repository
 * that holds the flag.
 */
class TourSessionSource(val repository: TourRepository)
