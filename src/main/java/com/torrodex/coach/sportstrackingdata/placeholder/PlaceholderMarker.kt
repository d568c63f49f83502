package com.torrodex.coach.sportstrackingdata.placeholder

/**
 * Empty placeholder class.
 */
internal class PlaceholderMarker
