/*
 * Declares an interface with no members, so it can only act as a type marker.
 */
package com.torrodex.coach.sportstrackingdata.marker3

interface TourSource
