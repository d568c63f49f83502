package com.torrodex.coach.sportstrackingdata.swipeactions

/**
 * Positional threshold of the swipe actions: a released row settles on the next anchor once it
 * has been dragged past half of the distance between the anchors.
 */
val PositionalThreshold: (Float) -> Float = { totalDistance -> totalDistance * 0.5f }
