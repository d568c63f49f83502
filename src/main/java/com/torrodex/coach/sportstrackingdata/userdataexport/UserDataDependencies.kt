/*
 * Bundles the manager and account ID provider that both user data actions call.
 */
package com.torrodex.coach.sportstrackingdata.userdataexport

import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.profile.AccountIdProvider

class UserDataDependencies(
    val stdManager: StdManager,
    val stdStdUserProfileGateway: AccountIdProvider
)
