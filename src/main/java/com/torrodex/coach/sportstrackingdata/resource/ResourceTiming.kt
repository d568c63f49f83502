/*
 * Timing of one network request split into DNS, connect, TLS, first-byte and download phases, each
 * recorded as a start and a duration; every field defaults to 0.
 */
package com.torrodex.coach.sportstrackingdata.resource

data class ResourceTiming(
	val dnsStart: Long = 0,
	val dnsDuration: Long = 0,
	val connectStart: Long = 0,
	val connectDuration: Long = 0,
	val sslStart: Long = 0,
	val sslDuration: Long = 0,
	val firstByteStart: Long = 0,
	val firstByteDuration: Long = 0,
	val downloadStart: Long = 0,
	val downloadDuration: Long = 0
)
