package com.torrodex.coach.sportstrackingdata.errors

/**
 * The user's JWT carries no subject ("sub" claim), so no user id can be derived from it.
 */
class MissingJwtSubjectException : IllegalArgumentException("The JWT has no subject")
