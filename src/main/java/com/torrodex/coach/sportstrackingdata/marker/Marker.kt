package com.torrodex.coach.sportstrackingdata.marker

/**
 * Marker interface.
 */
interface Marker
