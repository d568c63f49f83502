package com.torrodex.coach.sportstrackingdata.authmapping

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.profile.UserAccountPreference

/**
 * The internal constructor lets only this module create instances. The exception logger is a plain
 * parameter, not a stored property.
 */
class AuthDataProvider internal constructor(
    val loginViewModel: AuthViewModel2,
    val userAccountPreference: UserAccountPreference,
    logNonFatalExceptionUseCase: NonFatalExceptionLogger
) {
    /** The holder of the signed-in account id, whose updates feed the Std SDK's account stream. */
    val sessionHolder: UserAccountPreference
        get() = userAccountPreference
}
