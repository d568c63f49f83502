package com.torrodex.coach.sportstrackingdata.orientation

/**
 * Empty marker class.
 */
internal class EmptyMarkerC
