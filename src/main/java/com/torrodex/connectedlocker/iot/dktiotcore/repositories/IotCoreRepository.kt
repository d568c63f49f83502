package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import org.koin.core.component.inject

/**
 * The user side of the IoT platform: who the user is, and whether they consent to their devices
 * being connected (read back by UserConsentRepository before an enrollment).
 */
object IotCoreRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /** The user id carried by the token (its JWT subject). */
    fun provideUserIdFromToken(token: String): String = jwtSubjectReader.extractSubject(token)

    /** Records the user's answer: 1 for consent, 0 for refusal. */
    fun provideUserConsent(hasUserConsent: Int, userId: String) {
        // The Int is widened to Long for the column and stored as given. The user id is the
        // table's primary key, so a later answer replaces the earlier one.
        database.userConsentDao.setUserConsent(hasUserConsent.toLong(), userId)
    }
}
