/*
 * Declares a class with no members, state or behavior.
 */
package com.torrodex.coach.sportstrackingdata.config2

class EmptyMarker
