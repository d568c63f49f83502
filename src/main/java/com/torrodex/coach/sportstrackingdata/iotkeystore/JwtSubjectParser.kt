package com.torrodex.coach.sportstrackingdata.iotkeystore

import com.auth0.android.jwt.JWT
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.errors.MissingJwtSubjectException

open class JwtSubjectParser : DefaultContainerProvider(), JwtSubjectReader {
    /**
     * Final so subclasses cannot drop the empty-subject check; it never
     * returns null or an empty string.
     */
    final override fun extractSubject(jwt: String): String {
        val subject = JWT(jwt).subject
        // Null and empty subjects are both rejected with MissingJwtSubjectException.
        if (subject.isNullOrEmpty()) {
            throw MissingJwtSubjectException()
        }
        return subject
    }

}
