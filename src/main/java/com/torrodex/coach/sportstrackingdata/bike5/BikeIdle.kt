/*
 * Singleton BikeState with no payload, separate from the data and error states.
 */
package com.torrodex.coach.sportstrackingdata.bike5

object BikeIdle : BikeState
