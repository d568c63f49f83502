@file:JvmName("CoachExceptions")
package com.torrodex.coach.sportstrackingdata.errors

/** Maps any error of the login flow to a CoachException, as ErrorMapper does. */
fun Throwable.toCoachException(): CoachException = ErrorMapper.toCoachException(this)

/** The same mapping, called with the error as argument. */
@JvmName("mapToCoachException")
fun toCoachException(error: Throwable): CoachException = ErrorMapper.toCoachException(error)
