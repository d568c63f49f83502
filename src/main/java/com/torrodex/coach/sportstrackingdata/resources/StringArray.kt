/*
 * Holds an ordered list of string entries with the isText flag.
 */
package com.torrodex.coach.sportstrackingdata.resources

internal data class StringArray(val value: List<CharSequence>, val isText: Boolean)
