/*
 * Row pairing a user with a consent flag stored as a number.
 */
package com.torrodex.coach.sportstrackingdata.db

data class UserConsent(
    val hasUserConsent: Long,
    val userId: String
) {
    /**
     * Uses the same two fields as the generated equals, so instances that are equal also hash
     * alike.
     */
    override fun hashCode(): Int = userId.hashCode() * 31 + hasUserConsent.hashCode()

    override fun toString(): String = """
  |UserConsent [
  |  userId: $userId
  |  hasUserConsent: $hasUserConsent
  |]
  """.trimMargin()
}
