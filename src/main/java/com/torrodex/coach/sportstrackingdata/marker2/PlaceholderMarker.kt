/*
 * Declares PlaceholderMarker, an empty class with no members, state or behavior.
 */
package com.torrodex.coach.sportstrackingdata.marker2

class PlaceholderMarker
