package com.torrodex.coach.sportstrackingdata.errors

/**
 * A firmware update failed; cause is the underlying error when there is one.
 */
class UpdateException(message: String?, cause: Exception?) : Exception(message, cause)
