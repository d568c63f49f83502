/*
 * Contract for getting the subject out of a JWT string.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

interface JwtSubjectReader {
    fun extractSubject(jwt: String): String
}
