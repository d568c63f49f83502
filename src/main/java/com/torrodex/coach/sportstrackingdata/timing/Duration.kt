package com.torrodex.coach.sportstrackingdata.timing

/** A positive length of time, in milliseconds (DurationUpdateAction stores none for zero or less). */
data class Duration(val milliseconds: Long)
