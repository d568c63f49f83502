/*
 * Declares Defaults, a singleton object with no members or state.
 */
package com.torrodex.coach.sportstrackingdata.no

object Defaults
