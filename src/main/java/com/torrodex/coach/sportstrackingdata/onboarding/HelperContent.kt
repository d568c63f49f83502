/*
 * Holds the four texts of a helper screen; the no-argument constructor leaves all four empty.
 */
package com.torrodex.coach.sportstrackingdata.onboarding

data class HelperContent constructor(
	val title: String,
	val content: String,
	val contentSecond: String,
	val btnText: String,
){
	/**
	 * Creates empty content.
	 */
	constructor(): this("","","","")
}
