/*
 * Holds one string value with its isText flag, compared by value.
 */
package com.torrodex.coach.sportstrackingdata.resources

internal data class StringResource(val value: CharSequence, val isText: Boolean)
