/*
 * Reads and writes a user's consent flag, keyed by user id.
 */
package com.torrodex.coach.sportstrackingdata.db

import com.squareup.sqldelight.Query

interface UserConsentDao {

    fun getUserConsent(userId: String): Query<UserConsent>

    fun setUserConsent(flag: Long, userId: String)
}
