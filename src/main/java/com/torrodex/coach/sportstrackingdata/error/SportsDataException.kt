package com.torrodex.coach.sportstrackingdata.error

/**
 * Exception related to the Sports Tracking Data module
 */
internal class SportsDataException(message: String) : Exception(message)
