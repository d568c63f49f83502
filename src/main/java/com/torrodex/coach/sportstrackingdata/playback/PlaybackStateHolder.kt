package com.torrodex.coach.sportstrackingdata.playback

import com.torrodex.coach.sportstrackingdata.tours2.TourRepository

/**
 * Switches the enrollment feature on or off from the debug screen, through the repository that
 * holds the flag.
 */
class PlaybackStateHolder(val repository: TourRepository)
