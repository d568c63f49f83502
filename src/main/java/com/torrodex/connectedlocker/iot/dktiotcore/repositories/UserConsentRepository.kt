/*
 * Turns the stored consent of a token's user into a flow of consent states that re-emits when the
 * consent table changes. getConsent simply delegates to getUserConsent. That method resolves the
 * user id from the JWT subject, logs it, and maps each query result to a state. When no row is
 * stored, hasUserConsent is null. If building the query throws, a one-shot flow with null consent
 * is returned instead.
 */
package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.yd.DktIoTUserConsent as UserConsentState
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

object UserConsentRepository : DefaultContainerProvider() {

    private val database: Database by inject()
    private val jwtSubjectReader: JwtSubjectReader by inject()

    /** The repository itself, for callers that reach it as ConsentRepository.instance. */
    val instance: UserConsentRepository get() = this

    /** The consent of the token's user, as the OTA check reads it. */
    fun getConsent(userToken: String): Flow<UserConsentState> = getUserConsent(userToken)

    fun getUserConsent(userToken: String): Flow<UserConsentState> {
        // This call sits outside the try, so a token whose subject cannot be read throws straight
        // to the caller.
        val userId = jwtSubjectReader.extractSubject(userToken)
        CLLogger.log(
            Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
            message = "getUserConsent",
            data = listOf(userId)
        )

        // The try only covers building the flow. Errors raised later, while a collector runs the
        // query, are not caught here.
        return try {
            // The query is re-executed on each table change notification, and each result is
            // logged before mapping.
            database.userConsentDao.findUserConsent(userId).asFlow().map { it.executeAsOneOrNull() }.map { consent ->
                CLLogger.log(
                    Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                    message = "getUserConsentForUserId",
                    data = consent
                )

                // Null consent means no answer was stored, which is distinct from false. A stored
                // value of 1 maps to true, while 0 or any other number maps to false.
                if (consent == null) {
                    UserConsentState(
                        userId = userId,
                        hasUserConsent = null
                    )
                } else {
                    // Consent is stored as an integer flag
                    UserConsentState(
                        userId = consent.userId,
                        hasUserConsent = consent.hasUserConsent.toInt() == 1
                    )
                }
            }
        } catch (e: Exception) {
            CLLogger.log(
                Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                message = "ERROR - getUserConsentForUserId",
                data = e
            )

            // The fallback emits once and completes, so its collectors never see later consent
            // changes.
            return flow {
                emit(
                    UserConsentState(
                        userId = userId,
                        hasUserConsent = null
                    )
                )
            }
        }
    }

}
